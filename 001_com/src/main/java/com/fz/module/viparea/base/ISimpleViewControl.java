/*
 * View callbacks a single-result presenter drives: the empty state, the data, or an error message.
 */
package com.fz.module.viparea.base;

import android.content.Context;

public interface ISimpleViewControl<D> {
    void showEmpty();
    void showData(D data);
    void showError(String errorMsg);
    Context getContext();
}
