/*
 * The list presenter serves RankInfo rows filtered by difficulty level and time type, and can load
 * the rank for one show. The view also shows top information above the list.
 */
package refactor.business.rank.contract;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.FZListDataContract;

/**
 * Contract for one rank list.
 */
public interface FZRankListContract {

    interface IPresenter extends FZListDataContract.Presenter<FZRank.RankInfo> {
        int getRankType();

        int getTimeType();

        void setFilter(int difLevel, int timeType);

        void loadShowRank(int showId, int showUid, int vote);
    }

    interface IView extends FZListDataContract.View<IPresenter> {
        void showTopInfo(FZRank.TopInfo topInfo);
    }
}
