/*
 * Subclass of BaseRefreshView over a RecyclerView: a scroll listener calls onScrolledToEnd when
 * the last adapter item is visible, setAdapter adds the load-more footer to a
 * CommonRecyclerAdapter, and showLoadMore, showLoadMoreError and onDataChanged switch that footer
 * between loading, error, hidden and no-more. An optional expose listener runs as a second scroll
 * listener.
 */
package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fz.lib.ui.refreshview.MoreViewHolder;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Refresh view over a RecyclerView; the load-more footer is added to a CommonRecyclerAdapter.
 */
public abstract class BaseRefreshRecyclerView extends BaseRefreshView<RecyclerView> {
    /**
     * A VerticalMoreViewHolder by default; setting null turns the footer and its states off.
     */
    private MoreViewHolder moreViewHolder = new VerticalMoreViewHolder();
    private RecyclerViewCheckVisibleScrollListener checkVisibleScrollListener;

    public BaseRefreshRecyclerView(Context context) {
        super(context);
    }

    public BaseRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView createContentView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Example: with 20 items, a last visible position of 19 triggers; it fires on each
                // onScrolled while the end stays in view.
                if (adapter != null && adapter.getItemCount() > 0 && lastVisiblePosition() >= adapter.getItemCount() - 1) {
                    onScrolledToEnd();
                }
            }
        });
        return recyclerView;
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = contentView.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            // Passing null lets the manager allocate the array; the largest position over all
            // spans is the last one visible.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager, or none, gives -1, so scrolling never starts load-more.
        return -1;
    }

    public RecyclerView getRecyclerView() {
        return contentView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        contentView.setLayoutManager(layoutManager);
    }

    public void setGridLayoutManager(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // The lookup is set before the manager is attached, so the first layout already uses its
        // span sizes.
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        contentView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Only a CommonRecyclerAdapter gets the footer, and a holder set after this call is not
        // added.
        if (adapter instanceof CommonRecyclerAdapter && moreViewHolder != null) {
            ((CommonRecyclerAdapter) adapter).addFooter(moreViewHolder);
        }
        contentView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        contentView.addItemDecoration(decoration);
    }

    /**
     * Set before setAdapter, which adds it to the adapter as its footer.
     */
    public void setMoreViewHolder(MoreViewHolder moreViewHolder) {
        this.moreViewHolder = moreViewHolder;
    }

    public void setItemExposeListener(OnItemExposeListener listener) {
        // The previous listener is removed first, so only one expose listener is active at a time.
        if (checkVisibleScrollListener != null) {
            contentView.removeOnScrollListener(checkVisibleScrollListener);
        }
        checkVisibleScrollListener = new RecyclerViewCheckVisibleScrollListener(listener);
        contentView.addOnScrollListener(checkVisibleScrollListener);
    }

    public RecyclerViewCheckVisibleScrollListener getRecyclerViewCheckVisibleScrollListener() {
        return checkVisibleScrollListener;
    }

    @Override
    protected void showLoadMore() {
        if (moreViewHolder != null) {
            moreViewHolder.showLoading();
        }
    }

    @Override
    protected void showLoadMoreError() {
        if (moreViewHolder != null) {
            moreViewHolder.showError();
        }
    }

    @Override
    protected void onDataChanged(boolean hasMore) {
        if (moreViewHolder != null) {
            // With more data the footer is hidden; otherwise it shows the no-more state.
            if (hasMore) {
                moreViewHolder.hide();
            } else {
                moreViewHolder.showNoMore();
            }
        }
        if (contentView.getAdapter() != null) {
            // The adapter is refreshed after the footer changes, whatever its type.
            contentView.getAdapter().notifyDataSetChanged();
        }
    }
}
