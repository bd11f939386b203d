/*
 * Loads one page of rank entries from the model using the start and rows paging values, then gives
 * the entries to the base list logic through success. It passes the caller's ranking and tips from
 * the same response to the view. On failure, the view is switched to its error state. Each
 * request's subscription is added to subscriptions.
 */
package refactor.business.tvLive.rank;

import refactor.business.tvLive.LiveTvModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class LiveTvRankPresenter extends FZListDataPresenter<LiveTvRankContract.View, LiveTvModel, LiveTvRank.Rank> implements LiveTvRankContract.Presenter {

    LiveTvRankPresenter(LiveTvRankContract.View view, LiveTvModel iModel) {
        super(view, iModel);
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getRank(start, rows), new FZNetBaseSubscriber<FZResponse<LiveTvRank>>() {
            @Override
            public void showMiniToastDialog(FZResponse<LiveTvRank> rankFZResponse) {
                super.showMiniToastDialog(rankFZResponse);
                // The entries go through success before showRank, so the list and the header are
                // updated from one response.
                success(rankFZResponse.data.list);
                view.showRank(rankFZResponse.data.ranking, rankFZResponse.data.tips);
            }

            @Override
            public void showToast(String str) {
                super.showToast(str);
                // The base handler gets the message first, and then the whole list area switches
                // to its error state.
                view.showError();
            }
        }));
    }
}
