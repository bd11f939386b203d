/*
 * Subclass of BaseRefreshView whose content view is a GridView. A scroll listener calls
 * onScrolledToEnd whenever the last item is in view, and data changes refresh a BaseAdapter; this
 * class draws no load-more footer of its own.
 */
package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Refresh view over a GridView; load-more starts when the last item is shown.
 */
public abstract class BaseRefreshGridView extends BaseRefreshView<GridView> {

    public BaseRefreshGridView(Context context) {
        super(context);
    }

    public BaseRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public GridView createContentView() {
        GridView view = new GridView(getContext());
        view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: first visible 10, 5 visible, 15 in all gives 15 >= 15. The check
                // repeats on every scroll callback while the end stays in view, and an empty
                // adapter never triggers it.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    onScrolledToEnd();
                }
            }
        });
        return view;
    }

    public GridView getGridView() {
        return contentView;
    }

    @Override
    protected void showLoadMore() {
    }

    @Override
    protected void showLoadMoreError() {
    }

    @Override
    protected void onDataChanged(boolean hasMore) {
        // hasMore is not used here; only a BaseAdapter is notified, and other adapters are left
        // alone.
        if (contentView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) contentView.getAdapter()).notifyDataSetChanged();
        }
    }
}
