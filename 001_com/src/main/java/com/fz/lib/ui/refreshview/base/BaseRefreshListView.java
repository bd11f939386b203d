/*
 * Subclass of BaseRefreshView whose content view is a ListView. Its scroll listener calls
 * onScrolledToEnd once the last row is visible, and data changes refresh a BaseAdapter; the
 * load-more display hooks do nothing here.
 */
package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Refresh view over a ListView; load-more starts when the last item is shown.
 */
public abstract class BaseRefreshListView extends BaseRefreshView<ListView> {

    public BaseRefreshListView(Context context) {
        super(context);
    }

    public BaseRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ListView createContentView() {
        ListView view = new ListView(getContext());
        view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: first visible row 12, 8 rows visible, 20 in all gives 20 >= 20. The
                // check fires on each scroll callback while the last row remains shown, and it
                // never fires for an empty list.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    onScrolledToEnd();
                }
            }
        });
        return view;
    }

    public ListView getListView() {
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
        // hasMore is ignored here; only a BaseAdapter is notified of the change.
        if (contentView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) contentView.getAdapter()).notifyDataSetChanged();
        }
    }
}
