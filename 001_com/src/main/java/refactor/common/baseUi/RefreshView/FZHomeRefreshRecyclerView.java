/*
 * RelativeLayout that wraps a RecyclerView in a HomeRefreshLayout, with an empty-state pane and a
 * footer view holder that shows load-more progress or the end of the list. Refreshes from the
 * layout go to a FZRefreshListener, and pull progress goes to an optional outer listener.
 * setLayoutManager installs the touch and scroll listeners that detect an upward drag ending at
 * the last item and then call onLoadMore, so it must be called for load-more to work. setAdapter
 * adds the footer only if loadMoreEnabled is still true at that moment. Unlike the swipe base
 * class, each state change here applies at once rather than after a delay.
 */
package refactor.common.baseUi.RefreshView;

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

import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.main.home.view.HomeRefreshLayout;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZMoreViewHolder;
import refactor.common.baseUi.FZMoreViewVerticalVH;

public class FZHomeRefreshRecyclerView extends RelativeLayout implements FZIRefreshRecyclerView, HomeRefreshLayout.OnRefreshListener {
    private FZIEmptyView emptyView;
    /**
     * Footer that setAdapter adds to the adapter; setMoreViewHolder must come before setAdapter
     * for a replacement to be the one the list shows.
     */
    private FZMoreViewHolder moreViewHolder;
    private HomeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FZRefreshListener refreshListener;
    /**
     * Receives pull progress from onPull; kept apart from refreshListener, which gets the refresh
     * and load-more calls.
     */
    private HomeRefreshLayout.OnRefreshListener outerRefreshListener;
    /**
     * Switch for load-more, read by setAdapter when adding the footer and by the scroll listener;
     * starts true.
     */
    private boolean loadMoreEnabled = true;
    /**
     * Set by setLoadMoreEnabled; when false the scroll listener updates the footer's end state
     * instead of loading.
     */
    private boolean hasMore;//有更多数据
    /**
     * Blocks a second load-more while a refresh or page load runs; cleared by hideLoading,
     * showEmpty, setLoadMoreEnabled and setRefreshing(false).
     */
    private boolean loading;
    private CommonRecyclerAdapter adapter;
    /**
     * Raw Y of the first move event of the current gesture; 0 means none seen yet, which is why
     * finger-up resets it to 0.
     */
    private float touchStartY;
    /**
     * True when the last gesture ended above where it started, i.e. the finger moved up.
     */
    private boolean pulledUp;//上拉
    private boolean loadMoreTriggered;


    public FZHomeRefreshRecyclerView(Context context) {
        super(context);
        initView();
    }

    public FZHomeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FZHomeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Registers this view as the refresh layout's listener so onRefresh and onPull arrive here,
     * and creates the default vertical footer holder and a pane that attaches itself to this
     * container.
     */
    private void initView() {
        View v = inflate(getContext(), 2131493850, this);
        refreshLayout = (HomeRefreshLayout) v.findViewById(2131298512);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) v.findViewById(2131299789);
        moreViewHolder = new FZMoreViewVerticalVH();
        this.emptyView = new FZEmptyView(getContext());
        this.emptyView.attachToContainer(this);
    }

    /**
     * Smallest first-visible position: a LinearLayoutManager (GridLayoutManager included, being
     * its subclass) answers directly, a staggered grid is scanned over all spans, and any other
     * manager gives 0. Example: spans reporting 4 and 2 give 2; an empty list gives
     * RecyclerView.NO_POSITION (-1).
     */
    private int getFirstPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int column = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            column = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int count = staggeredGridLayoutManager.getSpanCount();
            int[] firstPositions = new int[count];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            column = firstPositions[0];
            for (int i = 0; i < count; i++) {
                if (column > firstPositions[i]) {
                    column = firstPositions[i];
                }
            }
        }
        return column;
    }

    /**
     * Mirror of getFirstPosition taking the largest last-visible position. Example: spans
     * reporting 9 and 10 give 10, so the scroll listener sees the true end of a staggered grid.
     */
    private int getLastPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int column = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            column = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int count = staggeredGridLayoutManager.getSpanCount();
            int[] firstPositions = new int[count];
            staggeredGridLayoutManager.findLastVisibleItemPositions(firstPositions);
            column = firstPositions[0];
            for (int i = 0; i < count; i++) {
                if (column < firstPositions[i]) {
                    column = firstPositions[i];
                }
            }
        }
        return column;
    }

    @Override
    public void showLoading() {
        // Keeps loading true so no load-more fires while the page is loading.
        loading = true;
        // Hides the whole refresh layout so only the pane's loading state shows;
        // setLoadMoreEnabled is the only call here that makes it visible again.
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(GONE);
        emptyView.showLoading();
    }

    /**
     * Leaves the refresh layout's visibility alone, so after showLoading the list stays hidden
     * until setLoadMoreEnabled runs.
     */
    @Override
    public void hideLoading() {
        loading = false;
        refreshLayout.setRefreshing(false);
        emptyView.hideLoading();
    }

    @Override
    public void showEmpty() {
        loading = false;
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(GONE);
        emptyView.showEmpty();
    }

    /**
     * Called when a page has arrived: shows the list, ends all loading indication and records
     * whether more pages exist; it sets hasMore, not loadMoreEnabled.
     */
    @Override
    public void setLoadMoreEnabled(boolean moreEnable) {
        refreshLayout.setVisibility(VISIBLE);
        refreshLayout.setRefreshing(false);
        loading = false;
        hasMore = moreEnable;
        emptyView.hideLoading();
        // The footer is hidden first, and with no more pages updateLoadMoreState may then switch
        // it to the no-more state.
        moreViewHolder.hideLoadMore();
        if (!hasMore) {
            updateLoadMoreState();
        }
        // Skipped before setAdapter; otherwise rebinds every row, footer included.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public FZIEmptyView getEmptyView() {
        return emptyView;
    }

    public FZMoreViewHolder getMoreViewHolder() {
        return moreViewHolder;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        // loading is set only when a refresh listener exists, so without one a pull does not block
        // load-more.
        if (refreshListener != null) {
            loading = true;
            refreshListener.onRefresh();
        }
    }

    /**
     * The footer goes in only if loadMoreEnabled is true now; a later setLoadMoreEnable neither
     * adds nor removes it.
     */
    public void setAdapter(CommonRecyclerAdapter adapter) {
        this.adapter = adapter;
        if (loadMoreEnabled) {
            this.adapter.addFooter(moreViewHolder);
        }
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * The current pane's view is removed first, so the old pane must be non-null; the one from
     * initView satisfies this.
     */
    public void setEmptyView(FZIEmptyView emptyView) {
        removeView(this.emptyView.getView());
        this.emptyView = emptyView;
        emptyView.attachToContainer(this);
    }

    /**
     * For a GridLayoutManager the last position gets every span when the adapter has a footer.
     * Example: 3 spans and getItemCount() of 11 give position 10 three spans and all others one.
     * Each call adds another scroll listener, so calling it twice runs the load-more check twice.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {

        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter != null && adapter.getFooterCount() != 0 && position == adapter.getItemCount() - 1 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layout);

        // Records drag direction for the scroll listener: the first MOVE stores the start Y and UP
        // compares. Example: start 800, up at 500 gives pulledUp true. Returning false leaves the
        // event to the RecyclerView's own scrolling.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (touchStartY == 0) {
                            touchStartY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        pulledUp =  touchStartY - event.getRawY() > 0;
                        touchStartY = 0;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                int position = getLastPosition();
                // Load-more fires only when nothing is loading, more pages exist, the last gesture
                // moved up, the last visible position is the adapter's last item (footer counted),
                // scrolling has stopped and load-more is enabled. Example: getItemCount 21 with
                // last visible 20 passes the end check. loading is set even with no listener.
                if (!loading && hasMore && pulledUp && adapter.getItemCount() == position + 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE && loadMoreEnabled) {
                    loading = true;
                    loadMoreTriggered = false;
                    if (refreshListener != null) {
                        moreViewHolder.showLoading();
                        refreshListener.onLoadMore();
                    }
                } else if (!hasMore) {
                    updateLoadMoreState();
                }
            }
        });
    }

    /**
     * Shows the no-more footer only once the list has scrolled past its first item; at the top, or
     * with -1 for an empty list, the footer is hidden, so a list whose first item stays visible
     * shows no end marker.
     */
    private void updateLoadMoreState() {
        if (getFirstPosition() <= 0) {
            moreViewHolder.hideLoadMore();
        } else {
            moreViewHolder.showNoMore();
        }
    }

    /**
     * Changes only the flag; call it before setAdapter to keep the footer out.
     */
    public void setLoadMoreEnable(boolean moreEnable) {
        this.loadMoreEnabled = moreEnable;
    }

    public void setMoreViewHolder(FZMoreViewHolder moreViewHolder) {
        this.moreViewHolder = moreViewHolder;
    }

    /**
     * Only onPull of this listener is used here; refreshes go to refreshListener.
     */
    public void setOnRefreshListener(HomeRefreshLayout.OnRefreshListener refreshListener) {
        this.outerRefreshListener = refreshListener;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        refreshLayout.setEnabled(refreshEnable);
    }

    public void setRefreshListener(FZRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Unlike the swipe base class, loading follows the argument, so setRefreshing(false) lets
     * load-more start again.
     */
    public void setRefreshing(boolean refreshing) {
        loading = refreshing;
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void onPull(float percent) {
        // Does nothing if no outer listener was set with setOnRefreshListener.
        if (outerRefreshListener != null) {
            outerRefreshListener.onPull(percent);
        }
    }
}
