package com.fz.lib.ui.refreshview.base;

/**
 * Pull-to-refresh and load-more callbacks of a refresh view.
 */
public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
