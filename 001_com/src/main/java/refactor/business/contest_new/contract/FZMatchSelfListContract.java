/*
 * List contract for FZContestDetail items. The presenter adds create and delete actions and a flag
 * recording whether the list was opened from an activity, and HomeView exposes a refreshHome
 * callback.
 */
package refactor.business.contest_new.contract;

import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.common.base.FZListDataContract;

public interface FZMatchSelfListContract {
    interface HomeView{
        void refreshHome();
    }

    interface Presenter extends FZListDataContract.Presenter<FZContestDetail> {
        void toCreate();

        void deleteContest(String contestId);

        void setIsFromActivity(boolean isFrom);

        boolean isFromActivity();
    }

    interface View extends FZListDataContract.View<Presenter> {

    }
}
