package refactor.business.settings.contract;

import com.prilavex.peiyin.model.BlackInfo;

import refactor.common.base.FZListDataContract;

/**
 * 黑名单: the users the account has blocked; a block can be lifted.
 */
public interface FZBlackNameListContract {

    interface View extends FZListDataContract.View<Presenter> {

        /**
         * The block of the user last tapped was lifted.
         */
        void cancelBlackSuccess();
    }

    interface Presenter extends FZListDataContract.Presenter<BlackInfo> {

        void cancelBlack(int uid);
    }
}
