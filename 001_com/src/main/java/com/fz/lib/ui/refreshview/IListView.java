/*
 * Contract for list screens showing error, loading or empty states and toggling paging.
 */
package com.fz.lib.ui.refreshview;

public interface IListView {
    void showError();

    void showLoading();

    void showEmpty();

    void setHasMore(boolean moreEnabled);
}
