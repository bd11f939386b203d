package refactor.business.contest_new.contract;

import refactor.business.contest_new.javabean.FZContestJoinedUsers;
import refactor.common.base.FZListDataContract;

/**
 * List screen of users who joined a contest, paged through the shared list contract.
 */
public interface FZMatchJoinedPersonContract {
    interface Presenter extends FZListDataContract.Presenter<FZContestJoinedUsers>{

    }

    interface View extends FZListDataContract.View<Presenter> {

        /**
         * Shown when the list comes back empty, with the tip text chosen by the presenter.
         */
        void showEmptyMessage(String emptyTip);


        void showToast(String msg);
    }
}
