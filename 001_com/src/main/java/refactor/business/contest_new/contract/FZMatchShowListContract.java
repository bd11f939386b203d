/*
 * List contract for FZContestShow entries; the presenter also exposes the contest and group IDs
 * the list belongs to.
 */
package refactor.business.contest_new.contract;

import refactor.business.contest.data.javabean.FZContestShow;
import refactor.common.base.FZListDataContract;

public interface FZMatchShowListContract {
    interface Presenter extends FZListDataContract.Presenter<FZContestShow> {
        String getMatchId();

        String getGroupId();
    }

    interface View extends FZListDataContract.View<Presenter> {

    }
}
