package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import android.app.Activity;

import java.util.List;

import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.base.PayWayItem;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface PayLearnPlanContract {
    /**
     * The view exposes its Activity, which the presenter can use to start a payment.
     */
    interface View extends FZIBaseView<Presenter> {

        Activity getActivity();

        void showPayLoading();

        /**
         * Price and the available pay ways arrive together so they can be shown at once.
         */
        void showPayWays(float price, List<PayWay> payWayList);

        void showPayError(String msg);

        void showPackages(List<PayLearnPlanPackageVH.PayLearnPlanPackage> packageList);

        void hidePayLoading();

        void showPaySuccess();

        void showPayCancel();

        /**
         * A payment may still be processing rather than ending in success or cancel; the view has
         * a state for each of these.
         */
        void showPayProcessing();

        void showPayFinished();
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * The coupon amount is passed separately from the package price.
         */
        void pay(PayLearnPlanPackageVH.PayLearnPlanPackage curPackage, PayWayItem curPayWay, float userCouponAmount);
    }
}
