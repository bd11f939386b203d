/*
 * ListView version of the swipe-refresh base, built like the grid version: initView inflates the
 * refresh layout and list, wires pull-to-refresh and end-of-list scrolling to refreshListener, and
 * adds the empty pane and a non-selectable load-more footer. Because the list's single scroll
 * listener is taken here, outer code registers through setOnScrollListener and gets every event
 * forwarded. The remaining calls adjust the dividers and the footer.
 */
package refactor.common.baseUi.RefreshView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZILoadMoreView;
import refactor.common.baseUi.FZLoadMoreView;

public class FZSwipeRefreshListView extends FZBaseSwipeRefreshView implements FZIRefreshListView {
    /**
     * Assigned in initView during base construction; it has no initialiser, which would overwrite
     * that value afterwards.
     */
    private ListView listView;

    public FZSwipeRefreshListView(Context context) {
        super(context);
    }

    public FZSwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZSwipeRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void hideDivider() {
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT)); // 分割线变透明
        listView.setDividerHeight(0); // 分割线高度设置为0
    }

    @Override
    protected void initView() {
        if(isInEditMode()){
            ;
        }
        inflate(getContext(), 2131493940, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(2131298711);
        listView = (ListView) findViewById(2131298842);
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
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more starts when nothing is loading, more pages are allowed, the last
                // visible position is the last row (footer counted) and scrolling has stopped.
                // Example: a count of 21 with last visible 20 passes. loading is set even with no
                // listener.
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
        // No divider is drawn above the load-more footer.
        listView.setFooterDividersEnabled(false);
        // The false argument makes the footer not selectable; setLoadMoreView's one-argument
        // addFooterView adds its replacement as selectable.
        listView.addFooterView(loadMoreView.getView(), null, false);
    }


    @Override
    protected void updateLoadMoreState() {
        // At the top (first visible position 0 or less) the footer gets showLoading, otherwise the
        // no-more state; called from the scroll handler and from setLoadMoreEnabled when no pages
        // remain.
        if (listView.getFirstVisiblePosition() <= 0) {
            loadMoreView.showLoading();
        } else {
            loadMoreView.showNoMore();
        }
    }

    @Override
    public ListView getListView() {
        return this.listView;
    }


    @Override
    public void setLoadMoreEnable(boolean moreEnable) {
        // Only removes the footer when disabling; true changes nothing, and loadMoreEnabled is
        // left as it was.
        if (!moreEnable) {
            listView.removeFooterView(loadMoreView.getView());
        }
    }

    @Override
    public void setLoadMoreView(FZILoadMoreView loadMoreView) {
        // The old footer's view is removed first, so the current footer must be non-null; the one
        // from initView satisfies this.
        listView.removeFooterView(this.loadMoreView.getView());
        this.loadMoreView = loadMoreView;
        listView.addFooterView(loadMoreView.getView());
    }
}
