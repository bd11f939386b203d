/*
 * List contract for joined users, built on the shared list-data contract; the view is given the
 * contest and group IDs it lists and can show a toast.
 */
package refactor.business.contest_new.contract;

import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.common.base.FZListDataContract;

public interface FZMatchJoinedPersonContract {
    interface Presenter extends FZListDataContract.Presenter<FZContestJoinedUsers>{

    }

    interface View extends FZListDataContract.View<Presenter> {

        void setMatchId(String matchId);

        void setGroupId(String groupId);

        void showToast(String msg);
    }
}
