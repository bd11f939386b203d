/*
 * Pairs a list presenter over rank entries with a list view that also shows the caller's own rank
 * and tips.
 */
package refactor.business.tvLive.rank;

import refactor.common.base.FZListDataContract;

public interface LiveTvRankContract {
    interface Presenter extends FZListDataContract.Presenter<LiveTvRank.Rank> {

    }

    interface View extends FZListDataContract.View<Presenter> {
        void showRank(int rank, String tips);
    }
}
