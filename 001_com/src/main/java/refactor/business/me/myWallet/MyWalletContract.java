package refactor.business.me.myWallet;

import android.app.Activity;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface MyWalletContract {

    interface Presenter extends FZIBasePresenter{

        /**
         * Loads the balance, the recharge prices and the recharge adverts.
         */
        void start();

        /**
         * payCode selects the channel, price is the amount and activityId the recharge activity
         * to apply.
         */
        void createRechargeOrder(int payCode, float price, String activityId);
    }

    interface View extends FZIBaseView<Presenter> {

        void hideLoading();

        void showData(MyWalletData data);

        void showLoading();

        void onRechargeSuccess();

        void onRechargeFailed();

        Activity getHostActivity();
    }

}
