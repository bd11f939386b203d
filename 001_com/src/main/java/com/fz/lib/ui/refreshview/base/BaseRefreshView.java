/*
 * Wraps a subclass-made content view in a subclass-made pull-to-refresh layout and lays a
 * replaceable place holder over both. A pull fires refreshListener.onRefresh, and a subclass
 * reporting the end of scrolling fires onLoadMore once until a result comes back. The caller
 * answers with showList/setHasMore, showEmpty, showError or stopLoadMore, each of which clears the
 * loading-more flag. The flags hasMore, loadMoreEnable and loadingMore together decide whether a
 * further load-more may start.
 */
package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fz.lib.ui.refreshview.IListView;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;

/**
 * A content view inside a pull-to-refresh layout, with a place holder over it for the loading, empty
 * and error states, and load-more when the content is scrolled to its end.
 */
public abstract class BaseRefreshView<T extends View> extends FrameLayout implements IListView {
    protected RefreshLayoutInterface refreshLayout;
    protected T contentView;
    protected IPlaceHolderView placeHolderView;
    protected RefreshListener refreshListener;
    /**
     * Starts false, so no load-more is started until showList or setHasMore reports true.
     */
    protected boolean hasMore;
    protected boolean loadMoreEnable = true;
    /**
     * Set when onLoadMore is sent and cleared by every result method, so reaching the end again
     * while a page loads sends no second request.
     */
    protected boolean loadingMore;

    public BaseRefreshView(Context context) {
        this(context, null);
    }

    public BaseRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both factory methods run inside this constructor, before the subclass's own field
        // initializers, so they must not depend on subclass fields.
        refreshLayout = createRefreshLayout();
        contentView = createContentView();
        refreshLayout.getSelf().addView(contentView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added before the place holder, which, as the later child of this FrameLayout, draws over
        // the content.
        addView(refreshLayout.getSelf(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new RefreshLayoutInterface.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        setPlaceHolderView(new PlaceHolderView(context));
    }

    public abstract RefreshLayoutInterface createRefreshLayout();

    public abstract T createContentView();

    /**
     * Called by subclasses when the content is scrolled to its end.
     */
    protected void onScrolledToEnd() {
        // All four must hold; e.g. with hasMore false after the last page, reaching the end does
        // nothing.
        if (hasMore && loadMoreEnable && !loadingMore && refreshListener != null) {
            loadingMore = true;
            showLoadMore();
            refreshListener.onLoadMore();
        }
    }

    protected abstract void showLoadMore();

    protected abstract void showLoadMoreError();

    protected abstract void onDataChanged(boolean hasMore);

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPlaceHolderView(IPlaceHolderView placeHolderView) {
        // Removing the old view first keeps a single place holder; the new one is added last so it
        // stays on top, and starts hidden.
        if (this.placeHolderView != null) {
            removeView(this.placeHolderView.getView());
        }
        this.placeHolderView = placeHolderView;
        addView(placeHolderView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeHolderView.hide();
    }

    public IPlaceHolderView getPlaceHolderView() {
        return placeHolderView;
    }

    public void setRefreshEnable(boolean enable) {
        refreshLayout.setRefreshEnable(enable);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        setLoadMoreEnable(enable);
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    public void hideLoading() {
        placeHolderView.hide();
    }

    @Override
    public void showEmpty() {
        refreshLayout.setRefreshing(false);
        loadingMore = false;
        placeHolderView.showEmpty();
    }

    @Override
    public void showError() {
        refreshLayout.setRefreshing(false);
        // A failed load-more is shown in the subclass's footer so the loaded list stays visible;
        // any other failure covers the content with the error state.
        if (loadingMore) {
            loadingMore = false;
            showLoadMoreError();
        } else {
            placeHolderView.showError();
        }
    }

    /**
     * The data changed: shows the content and whether more can be loaded.
     */
    @Override
    public void setHasMore(boolean hasMore) {
        showList(hasMore);
    }

    /**
     * Ends a load-more without new data: the footer goes back to its state for hasMore.
     */
    public void stopLoadMore() {
        loadingMore = false;
        // hasMore keeps the value the last showList set, so the footer returns to the state it had
        // before the request.
        onDataChanged(hasMore);
    }

    public void showList(boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
        refreshLayout.setRefreshing(false);
        // Hiding the place holder here is what reveals the content after showLoading, showEmpty or
        // showError.
        placeHolderView.hide();
        onDataChanged(hasMore);
    }
}
