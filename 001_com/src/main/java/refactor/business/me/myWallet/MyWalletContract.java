package refactor.business.me.myWallet;

import android.app.Activity;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface MyWalletContract {

    interface Presenter extends FZIBasePresenter{

        /**
         * payType selects the channel, mCount is the amount and bonus_id is the bonus to apply.
         */
        void pay(int payType, float mCount, String bonus_id);

        String getExplainUrl();
    }

    interface View extends FZIBaseView<Presenter> {

        void hideLoading();

        void showWallet(MyWalletData data);

        void showEmpty();

        void showLoadError();

        void showLoading();

        Activity getActivity();
    }

}
