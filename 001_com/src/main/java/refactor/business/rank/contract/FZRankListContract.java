package refactor.business.rank.contract;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.FZListDataContract;

/**
 * Contract for one rank list.
 */
public interface FZRankListContract {

    interface IPresenter extends FZListDataContract.Presenter<FZRank.RankInfo> {
        int getRankType();
    }

    interface IView extends FZListDataContract.View<IPresenter> {
        void showTopInfo(FZRank.TopInfo topInfo);
    }
}
