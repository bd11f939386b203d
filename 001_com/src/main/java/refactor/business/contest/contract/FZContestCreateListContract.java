package refactor.business.contest.contract;

import refactor.business.contest.model.bean.FZContest;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the list of contests the user created.
 */
public interface FZContestCreateListContract {

    interface IPresenter extends FZListDataContract.Presenter<FZContest> {
    }

    interface IView extends FZListDataContract.View<IPresenter> {
    }
}
