/*
 * Contract for a footer that shows loading, error, no more, or nothing.
 */
package com.fz.lib.ui.refreshview;

public interface ILoadMoreView {
    void showError();

    void showLoading();

    void hide();

    void showNoMore();
}
