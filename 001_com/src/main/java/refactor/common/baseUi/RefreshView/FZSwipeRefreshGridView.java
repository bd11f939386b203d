/*
 * Grid version of the swipe-refresh base: initView builds the refresh layout, grid, empty pane and
 * load-more footer, and wires pull-to-refresh and end-of-grid scrolling to the shared
 * refreshListener. The grid's own scroll listener is taken by this view, so outside code registers
 * through setOnScrollListener and gets every event forwarded. A few extra calls map directly onto
 * the base class's state methods.
 */
package refactor.common.baseUi.RefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZILoadMoreView;
import refactor.common.baseUi.FZLoadMoreView;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;

public class FZSwipeRefreshGridView extends FZBaseSwipeRefreshView implements FZIRefreshGridView {

    /**
     * Assigned in initView during base construction; it has no initialiser, which would overwrite
     * that value afterwards.
     */
    private FZGridViewWithHeadFoot gridView;

    public FZSwipeRefreshGridView(Context context) {
        super(context);
    }

    public FZSwipeRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZSwipeRefreshGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        if(isInEditMode()){
            ;
        }
        inflate(getContext(), 2131493939, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(2131298711);
        gridView = (FZGridViewWithHeadFoot) findViewById(2131297109);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the refresh as started by a pull; the load-more path below clears it.
                pullRefreshing = true;
               if (refreshListener != null) {
                   refreshListener.onRefresh();
               }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(2131099714);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more starts when nothing is loading, more pages are allowed, the last
                // visible position is the last item and scrolling has stopped. Example: a count of
                // 31 with last visible 30 passes. loading is set even with no listener.
                if (!loading && loadMoreEnabled && view.getCount() == view.getLastVisiblePosition() + 1 && scrollState == SCROLL_STATE_IDLE) {
                    loading = true;
                    pullRefreshing = false;
                    if (refreshListener != null) {
                        loadMoreView.hideLoading();
                        refreshListener.onLoadMore();
                    }
                } else if (!loadMoreEnabled) {
                    updateLoadMoreState();
                }
                // Forwarded after the load-more check, so the outer listener sees the flags
                // already updated.
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        emptyView = new FZEmptyView(getContext());
        emptyView.attachToContainer(this);
        loadMoreView = new FZLoadMoreView(getContext());
        gridView.addFooterView(loadMoreView.getView(), null, false);
    }


    @Override
    protected void updateLoadMoreState() {
        // At the top (first visible position 0 or less) the footer gets showLoading, otherwise the
        // no-more state; called from the scroll handler and from setLoadMoreEnabled when no pages
        // remain.
        if (gridView.getFirstVisiblePosition() <= 0) {
            loadMoreView.showLoading();
        } else {
            loadMoreView.showNoMore();
        }
    }

    @Override
    public FZGridViewWithHeadFoot getGridView() {
        return this.gridView;
    }


    @Override
    public void setLoadMoreEnable(boolean moreEnable) {
        // Only removes the footer when disabling; true changes nothing, and loadMoreEnabled is
        // left as it was.
        if (!moreEnable) {
            gridView.removeFooterView(loadMoreView.getView());
        }
    }

    @Override
    public void setLoadMoreView(FZILoadMoreView loadMoreView) {
        // The old footer's view is removed first, so the current footer must be non-null; the one
        // from initView satisfies this.
        gridView.removeFooterView(this.loadMoreView.getView());
        this.loadMoreView = loadMoreView;
        gridView.addFooterView(loadMoreView.getView());
    }

    /**
     * A first load of an empty grid: shows the loading state.
     */
    public void startRefresh() {
        // Before any page has shown this hides the grid behind the pane's loading state; later it
        // only spins the refresh indicator.
        showLoading();
    }

    /**
     * The refresh has ended: the spinner and the loading view go away.
     */
    public void finishRefresh() {
        // Takes effect 800 ms later, like the base's other state calls.
        hideLoading();
    }

    /**
     * A load-more page has arrived, so another one may start.
     */
    public void finishLoadMore() {
        // Only clears loading, at once, leaving the footer and refresh indicator as they are.
        loading = false;
    }

    /**
     * Shows the grid; hasMore allows loading another page.
     */
    public void setHasMore(boolean hasMore) {
        // Same as the base's showList, including the 800 ms delay.
        setLoadMoreEnabled(hasMore);
    }
}
