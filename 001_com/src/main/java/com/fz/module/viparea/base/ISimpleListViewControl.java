/*
 * View callbacks a list presenter uses to show the empty, list or error state.
 */
package com.fz.module.viparea.base;

import android.content.Context;

public interface ISimpleListViewControl {
    void showEmpty();

    void showList();

    void showError(String errorMsg);

    Context getContext();
}
