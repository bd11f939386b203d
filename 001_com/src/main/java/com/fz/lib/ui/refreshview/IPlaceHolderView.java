/*
 * Contract for a full-area placeholder with loading, error and empty states.
 */
package com.fz.lib.ui.refreshview;

import android.view.View;

public interface IPlaceHolderView {
    void showError();

    void showLoading();

    void showEmpty();

    void hide();

    View getView();
}
