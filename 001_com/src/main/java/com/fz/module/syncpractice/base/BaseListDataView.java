/*
 * Callbacks a list screen implements to show loading, error, empty and load-more states.
 */
package com.fz.module.syncpractice.base;

public interface BaseListDataView {
    void showLoadError();
    void showLoading();
    void showEmpty();
    void setLoadMoreEnabled(boolean enable);
}
