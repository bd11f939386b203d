package refactor.business.contest_new.contract;

import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.common.base.FZListDataContract;

/**
 * List of contests the current user has joined, with a search for a contest by its code.
 */
public interface FZMatchSelfJoinedContract {
    interface Presenter extends FZListDataContract.Presenter<FZContestMyJoined> {
        void search(String keyword);
    }

    interface View extends FZListDataContract.View<Presenter> {
        void onQueryResult(FZContestQueryResult result);
    }
}
