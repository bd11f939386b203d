/*
 * Declares the coupon list's view and presenter pair on FZListDataContract, with FZCoupon rows;
 * the presenter adds reLoad and getType.
 */
package refactor.business.me.coupon;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZListDataContract;

public interface FZCouponContract {
    interface IView extends FZListDataContract.View<FZCouponContract.IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZCoupon> {
        void reLoad();

        int getType();
    }
}
