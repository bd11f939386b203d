/*
 * Callbacks a screen gives its presenter for messages, loading state, errors and its Context.
 */
package com.sylanix.lib_common.base;

import android.content.Context;

public interface BaseView {

    void showMessage(String message);

    void showLoading();

    void showError(String error);

    void hideLoading();

    Context getContext();

}
