/*
 * Binds the contest ranking list to the shared list-data presenter typed on FZContestRank, adding
 * a rank-type setter to the presenter and a list redraw to the view.
 */
package refactor.business.contest.contract;

import refactor.business.contest.model.bean.FZContestRank;
import refactor.common.base.FZListDataContract;

/**
 * Contract for a contest's ranking list.
 */
public interface FZContestRankContract {

    interface IPresenter extends FZListDataContract.Presenter<FZContestRank> {
        void setRankType(int type);
    }

    interface IView extends FZListDataContract.View<IPresenter> {
        void refreshList();
    }
}
