/*
 * Abstract RelativeLayout base that pairs a SwipeRefreshLayout with an empty-state pane and a
 * load-more footer, and drives them from the loading, empty and list callbacks. Subclasses create
 * all three views in initView, which each constructor calls, and supply updateLoadMoreState for
 * the footer's final look. The flags loading, loaded and loadMoreEnabled are shared with the
 * subclass scroll handlers. loaded becomes true only when setLoadMoreEnabled's delayed block runs,
 * and after that showLoading spins the refresh indicator instead of hiding the list. hideLoading,
 * showEmpty and setLoadMoreEnabled all post their work 800 ms later on the refresh layout, so
 * their blocks run in the order of the calls.
 */
package refactor.common.baseUi.RefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZILoadMoreView;

public abstract class FZBaseSwipeRefreshView extends RelativeLayout implements FZIBaseSwipeRefreshView {
    /**
     * Pane for the loading, empty and network-error states; created by the subclass in initView
     * and swapped by setEmptyView.
     */
    protected FZIEmptyView emptyView;
    protected FZILoadMoreView loadMoreView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True when another page may be loaded; written here only in setLoadMoreEnabled's delayed
     * block and read by the subclass scroll handlers.
     */
    protected boolean loadMoreEnabled;
    /**
     * Blocks load-more in the subclasses while a refresh or page load runs; the delayed hide,
     * empty and list blocks clear it.
     */
    protected boolean loading;
    protected boolean pullRefreshing;
    /**
     * Set once a page has been shown and never cleared here; chooses between spinner and full-pane
     * loading in showLoading.
     */
    protected boolean loaded;
    protected FZRefreshListener refreshListener;
    /**
     * Outer listener that the subclass scroll handlers forward every scroll event to.
     */
    protected AbsListView.OnScrollListener scrollListener;

    /**
     * Each constructor calls initView inside base construction, before any subclass field
     * initialisers run, so a subclass field given an initialiser would overwrite what initView
     * stored.
     */
    public FZBaseSwipeRefreshView(Context context) {
        super(context);
        initView();
    }

    public FZBaseSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FZBaseSwipeRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Must assign swipeRefreshLayout, emptyView and loadMoreView, because the state methods below
     * use them without null checks.
     */
    protected abstract void initView();

    /**
     * Called when no more pages remain, to set the footer's final state.
     */
    protected abstract void updateLoadMoreState();

    @Override
    public void showLoading() {
        loading = true;
        // The pane shows at once, so a failure's 'No net' that comes before the delayed block stays.
        if (!loaded) {
            emptyView.showLoading();
        }
        // Example: on a first load loaded is false, so after 100 ms the refresh layout is hidden
        // and only the pane's loading state shows; once a page has been shown, the same call just
        // starts the spinner over the list.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    swipeRefreshLayout.setRefreshing(true);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }, 100);
    }

    @Override
    public void hideLoading() {
        // The 800 ms delay matches showEmpty and setLoadMoreEnabled, so the last call wins.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                emptyView.hideLoading();
            }
        }, 800);
    }

    @Override
    public void showEmpty() {
        // Hides the list entirely so the pane's empty state is what shows, and leaves loaded as it
        // was.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.GONE);
                emptyView.showEmpty();
            }
        }, 800);
    }

    @Override
    public void setLoadMoreEnabled(final boolean moreEnable) {
        // Marks content as loaded and shows the list; the 800 ms delay matches hideLoading and
        // showEmpty, so the last call wins.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreEnabled = moreEnable;
                emptyView.hideLoading();
                loadMoreView.showLoading();
                // With no further pages the subclass replaces the footer state just set.
                if (!loadMoreEnabled) {
                    updateLoadMoreState();
                }
            }
        }, 800);
    }

    @Override
    public void setLoadMoreEnable(boolean moreEnable) {
    }

    public void setLoadMoreView(FZILoadMoreView loadMoreView) {
    }

    @Override
    public FZIEmptyView getEmptyView() {
        return this.emptyView;
    }

    @Override
    public FZILoadMoreView getLoadMoreView() {
        return this.loadMoreView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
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

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setRefreshEnable(boolean refreshEnable) {
        this.swipeRefreshLayout.setEnabled(refreshEnable);
    }

    @Override
    public void setRefreshListener(FZRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // loading becomes true for either argument, which blocks load-more in the subclass scroll
        // handlers until a later state call clears it.
        swipeRefreshLayout.setRefreshing(refreshing);
        loading = true;
    }

    /**
     * A page has arrived: shows the list; hasMore allows loading another page.
     */
    public void showList(boolean hasMore) {
        // Goes through the 800 ms block, so loaded and the list's visibility change only after
        // that delay.
        setLoadMoreEnabled(hasMore);
    }

    /**
     * Loading failed: stops the spinner and shows the network error, which no delayed hide takes away.
     */
    public void showError() {
        // Going through setRefreshing leaves loading true, so no load-more starts until a later
        // hide, empty or list call clears it.
        setRefreshing(false);
        getEmptyView().showNetworkError();
    }
}
