/*
 * Contract for buying a learning-plan package. The view shows loading, errors, the balance with
 * its pay ways and the packages. It also reports purchasing, normal or deduction success, or a pay
 * error message. The presenter's pay call takes the chosen package, pay way and user coupon
 * amount.
 */
package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import android.app.Activity;

import java.util.List;

import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.base.PayWayItem;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface PayLearnPlanContract {
    interface View extends FZIBaseView<Presenter> {
        /**
         * The view exposes its hosting Activity, so the presenter can get one without holding it.
         */
        Activity getHostActivity();

        void startLogin();

        void showLoading();

        void hideLoading();

        void showError();

        void showPayWays(float balance, List<PayWay> payWayList);

        void showPackages(List<PayLearnPlanPackageVH.PayLearnPlanPackage> packageList);

        void showPurchasing();

        void onPaySuccess();

        /**
         * Deduction success is reported through its own callback, apart from onPaySuccess.
         */
        void onDeductPaySuccess();

        void showPayError(String errorMsg);
    }

    interface Presenter extends FZIBasePresenter {
        void pay(PayLearnPlanPackageVH.PayLearnPlanPackage curPackage, PayWayItem curPayWay, float userCouponAmount);
    }
}
