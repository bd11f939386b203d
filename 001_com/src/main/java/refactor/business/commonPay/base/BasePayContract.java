package refactor.business.commonPay.base;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.thirdParty.pay.UPay;

/**
 * Contract of the pay screens: the presenter loads the pay detail and pay ways, creates the order
 * and hands it to the chosen payment channel; the view shows the result.
 */
public interface BasePayContract {

    interface Presenter extends FZIBasePresenter, UPay.UpayCallback {
        Intent getIntent();

        float getPayAmount();

        boolean isBalanceEnough();

        PayDetail getPayDetail();

        void selectPayWay(PayWayItem item);
    }

    interface View extends FZIBaseView<Presenter> {
        Activity getActivity();

        void showLogin();

        void showLoading();

        void hideLoading();

        void showError();

        void showPayDetail(PayDetail payDetail, float balance, List<PayWay> payWays);

        void showCoupon(FZCoupon coupon);

        void showBalancePayProgress();

        void showPaySuccess();

        void showPayCancel();

        void showPayError(String msg);
    }
}
