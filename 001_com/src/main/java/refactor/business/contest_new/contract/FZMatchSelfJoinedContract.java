package refactor.business.contest_new.contract;

import refactor.business.contest_new.javabean.FZContestMyJoined;
import refactor.common.base.FZListDataContract;

/**
 * List of contests the current user has joined, using the shared list contract unchanged.
 */
public interface FZMatchSelfJoinedContract {
    interface Presenter extends FZListDataContract.Presenter<FZContestMyJoined> {

    }

    interface View extends FZListDataContract.View<Presenter> {

    }
}
