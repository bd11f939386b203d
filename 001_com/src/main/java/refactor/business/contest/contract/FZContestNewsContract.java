/*
 * Binds the contest news view to the shared list-data presenter typed on FZContestNew; neither
 * side adds methods.
 */
package refactor.business.contest.contract;

import refactor.business.contest.model.bean.FZContestNew;
import refactor.common.base.FZListDataContract;

/**
 * Contract for a contest's news list.
 */
public interface FZContestNewsContract {

    interface IPresenter extends FZListDataContract.Presenter<FZContestNew> {
    }

    interface IView extends FZListDataContract.View<IPresenter> {
    }
}
