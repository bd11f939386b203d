/*
 * Wraps a RecyclerView in a SwipeRefreshLayout along with an empty/loading view and a load-more
 * footer, and turns pull-down and scroll-to-end gestures into onRefresh and onLoadMore calls on a
 * FZRefreshListener. The caller answers through showLoading, showEmpty, showError or
 * setLoadMoreEnabled/showList, which switch between the list pane and the empty view and clear the
 * shared isLoading flag. isLoading, hasMore, loadMoreEnabled and isPullingUp together gate
 * load-more: a touch listener records the drag direction, and a scroll listener fires onLoadMore
 * only when the list comes to rest on its last item after an upward drag. setLoadMoreEnable and
 * setMoreViewHolder need to run before setAdapter, which adds the footer, and setLayoutManager
 * installs the touch and scroll listeners.
 */
package refactor.common.baseUi.RefreshView;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZMoreViewHolder;
import refactor.common.baseUi.FZMoreViewVerticalVH;

public class FZSwipeRefreshRecyclerView extends RelativeLayout implements FZIRefreshRecyclerView, SwipeRefreshLayout.OnRefreshListener {
    private CommonRecyclerAdapter adapter;
    private FZIEmptyView emptyView;
    private RecyclerView recyclerView;
    private FZRefreshListener refreshListener;
    private SwipeRefreshLayout refreshLayout;
    private FZMoreViewHolder moreViewHolder;
    /**
     * Set by onRefresh, setRefreshing, showLoading and a started load-more, and cleared by
     * hideLoading, showEmpty and setLoadMoreEnabled; while it is true the scroll listener starts
     * no load-more.
     */
    private boolean isLoading; //是否正在加载
    private boolean loadMoreRequested;
    /**
     * Changed only by setLoadMoreEnabled; while false, scroll-state changes update the footer
     * instead of loading.
     */
    private boolean hasMore = true; // 是否还有下一页
    private RecyclerViewCheckVisibleScrollListener exposeScrollListener; //可视监听器

    public FZSwipeRefreshRecyclerView(Context context) {
        super(context);
        initView();
    }

    public FZSwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FZSwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void showLoading() {
        // isLoading stays true so no load-more starts until setLoadMoreEnabled clears it.
        isLoading = true;
        // The list pane is hidden so the empty view's loading indicator is what shows; only
        // setLoadMoreEnabled or showResult make it visible again.
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(GONE);
        emptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        isLoading = false;
        refreshLayout.setRefreshing(false);
        // The list pane's visibility is left as it was, so after showLoading or showEmpty the list
        // stays hidden.
        emptyView.hideLoading();
    }

    @Override
    public void showEmpty() {
        isLoading = false;
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(GONE);
        emptyView.showEmpty();
    }

    public FZIEmptyView getEmptyView() {
        return emptyView;
    }

    public FZMoreViewHolder getMoreViewHolder() {
        return moreViewHolder;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerViewCheckVisibleScrollListener getRecyclerViewCheckVisibleScrollListener(){
        return exposeScrollListener;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    private void initView() {
        // Inflating with this as root adds the layout's views as children; every public method
        // uses the fields set here, so each constructor calls this first.
        View contentView = inflate(getContext(), R.layout.layout_fz_swiperefresh_recyclerview, this);

        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.refresh_swipe);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);

        // Default footer; setAdapter adds whichever holder is current, so a replacement from
        // setMoreViewHolder must come before setAdapter.
        moreViewHolder = new FZMoreViewVerticalVH();

        emptyView = new FZEmptyView(getContext());
        // setEmptyView later removes this view through getView before attaching another.
        emptyView.attachToContainer(this);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Called by SwipeRefreshLayout on pull-down; marking isLoading keeps a load-more from
        // starting while the refresh is pending. Without a listener nothing changes here.
        if (this.refreshListener != null) {
            isLoading = true;
            refreshListener.onRefresh();
        }
    }

    public void setAdapter(CommonRecyclerAdapter adapter) {
        this.adapter = adapter;
        // The footer is added only if load-more is enabled at this moment, so
        // setLoadMoreEnable(false) must come first to keep it out.
        if (loadMoreEnabled) {
            adapter.addFooter(moreViewHolder);
        }
        recyclerView.setAdapter(this.adapter);
    }

    public void setEmptyView(FZIEmptyView emptyView) {
        // The argument must not be null, since attachToContainer is called on it.
        removeView(this.emptyView.getView());
        this.emptyView = emptyView;
        this.emptyView.attachToContainer(this);
    }

    public void setItemExposeListener(OnItemExposeListener listener){
        // Removing the old listener keeps at most one expose listener on the RecyclerView.
        if(exposeScrollListener != null) {
            getRecyclerView().removeOnScrollListener(exposeScrollListener);
        }
        exposeScrollListener = new RecyclerViewCheckVisibleScrollListener(listener);
        getRecyclerView().addOnScrollListener(exposeScrollListener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // When the adapter reports a footer, its last position takes every span and all others
            // take one; e.g. with spanCount 3 and itemCount 11, position 10 gets 3 and position 9
            // gets 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if (adapter == null || adapter.getFooterCount() == 0 || position != adapter.getItemCount() - 1) {
                        return 1;
                    }
                    return gridManager.getSpanCount();
                }

            });

        }
        recyclerView.setLayoutManager(manager);

        // The first MOVE of a gesture stores the raw Y (0 means none stored yet) and UP sets
        // isPullingUp when the finger ended higher, e.g. 800 then 500 gives 300 > 0, so true.
        // Returning false lets the RecyclerView still scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        if (rawTouchY == 0) {
                            rawTouchY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        isPullingUp = rawTouchY - event.getRawY() > 0;
                        rawTouchY = 0;
                        break;
                }
                return false;
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final int lastPosition = getLastPosition();
                if (!isLoading && hasMore && isPullingUp) {
                    // The last visible position must be the adapter's last, e.g. itemCount 20
                    // needs lastPosition 19, and the list must be idle, so a fling only triggers
                    // once it stops.
                    if ((adapter.getItemCount() == lastPosition + 1) && (newState == RecyclerView.SCROLL_STATE_IDLE) && loadMoreEnabled) {
                        // Set before calling out so later idle events cannot start a second load
                        // until a state method clears it.
                        isLoading = true;

                        loadMoreRequested = false;
                        if (refreshListener != null) {
                            moreViewHolder.showLoading();
                            refreshListener.onLoadMore();
                        }
                    }
                } else if (!hasMore) {
                    // With no page left, each scroll-state change switches the footer between
                    // hidden and no-more by scroll position.
                    FZSwipeRefreshRecyclerView.this.updateMoreViewState();
                }
            }
        });

    }

    /**
     * Read by setAdapter when adding the footer and by the scroll listener on every check.
     */
    private boolean loadMoreEnabled = true;
    /**
     * Only toggles the load-more gate; unlike setLoadMoreEnabled it changes no view state.
     */
    public void setLoadMoreEnable(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setMoreViewHolder(FZMoreViewHolder moreViewHolder) {
        this.moreViewHolder = moreViewHolder;
    }

    public void setRefreshEnable(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

     @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        // The argument is stored as hasMore: this path ends the refresh and load-more states,
        // clears isLoading and shows the list pane again.
        refreshLayout.setVisibility(VISIBLE);
        refreshLayout.setRefreshing(false);
        isLoading = false;
        this.hasMore = hasMore;

        emptyView.hideLoading();
        // The footer is reset first so that, with no page left, updateMoreViewState decides
        // between hidden and no-more.
        moreViewHolder.hideLoadMore();

        if (!hasMore) {
            updateMoreViewState();
        }
        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
    }

    public void setRefreshListener(FZRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setRefreshing(boolean refreshing) {
        // isLoading is set whatever value is passed, and only hideLoading, showEmpty or
        // setLoadMoreEnabled clear it.
        isLoading = true;
        refreshLayout.setRefreshing(refreshing);
    }



    /**
     * GridLayoutManager extends LinearLayoutManager, so grids take the first branch; staggered
     * grids use the smallest position over all spans, e.g. [4, 5] gives 4. Other managers give 0.
     */
    private int getFirstPosition() {
        int pos = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            pos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            int spans = gridLayoutManager.getSpanCount();
            int[] poses = new int[spans];
            gridLayoutManager.findFirstVisibleItemPositions(poses);
            pos = poses[0];
            for (int i = 0; i < spans; i++) {
                if (pos > poses[i]) {
                    pos = poses[i];
                }
            }
        }
        return pos;
    }

    /**
     * Staggered grids use the largest last-visible position over all spans, e.g. [10, 11] gives
     * 11; other managers give 0.
     */
    private int getLastPosition() {
        int pos = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            pos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            int spans = gridLayoutManager.getSpanCount();
            int[] poses = new int[spans];
            gridLayoutManager.findLastVisibleItemPositions(poses);
            pos = poses[0];
            for (int i = 0; i < spans; i++) {
                if (pos < poses[i]) {
                    pos = poses[i];
                }
            }
        }
        return pos;
    }

    private void updateMoreViewState() {
        // While position 0 is visible, or nothing is (NO_POSITION is -1), the footer stays hidden,
        // so a list that fits on screen shows no no-more text.
        if (getFirstPosition() <= 0) {
            moreViewHolder.hideLoadMore();
        } else {
            moreViewHolder.showNoMore();
        }
    }


    // 是否上拉
    private boolean isPullingUp;

    /**
     * Raw screen Y of the first MOVE in the current gesture, reset to 0 on UP.
     */
    private float rawTouchY;

    /**
     * A page has arrived: shows the list; hasMore allows loading another page.
     */
    public void showList(boolean hasMore) {
        setLoadMoreEnabled(hasMore);
    }

    /**
     * Shows the list pane instead of the empty view, e.g. when a new search starts over it.
     */
    public void showResult() {
        refreshLayout.setVisibility(VISIBLE);
        // Leaves isLoading and the refresh spinner unchanged.
        emptyView.hideLoading();
    }

    /**
     * Loading failed: ends the loading state and shows the network error.
     */
    public void showError() {
        // hideLoading clears isLoading and the spinner but does not make a hidden list pane
        // visible.
        hideLoading();
        getEmptyView().showNetworkError();
    }
}
