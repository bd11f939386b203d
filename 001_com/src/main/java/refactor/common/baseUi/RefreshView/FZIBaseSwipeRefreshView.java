/*
 * Contract for swipe-refresh list views, adding refresh and load-more switches, one listener for
 * both, empty and footer view access and a scroll hook to FZIListDataView.
 */
package refactor.common.baseUi.RefreshView;

import android.widget.AbsListView;

import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZIListDataView;
import refactor.common.baseUi.FZILoadMoreView;

public interface FZIBaseSwipeRefreshView extends FZIListDataView {
    void setRefreshEnable(boolean refreshEnable);
    void setRefreshing(boolean refreshing);
    void setRefreshListener(FZRefreshListener refreshListener);
    void setLoadMoreEnable(boolean moreEnable);
    FZIEmptyView getEmptyView();
    FZILoadMoreView getLoadMoreView();
    void setOnScrollListener(AbsListView.OnScrollListener scrollListener);
}
