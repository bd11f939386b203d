/*
 * Binds the history grid of a HistorySearchVH, hooks the clear-history button to its onViewClicked
 * method, and undoes both on unbind.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.home.R;
import com.fz.module.home.common.ui.NoScrollGridView;

public class HistorySearchVH_ViewBinding implements Unbinder {
  private HistorySearchVH target;

  private View clearHistoryView;

  @UiThread
  public HistorySearchVH_ViewBinding(final HistorySearchVH target, View source) {
    this.target = target;

    View view;
    target.mGvHistory = Utils.findRequiredViewAsType(source, R.id.gv_history, "field 'mGvHistory'", NoScrollGridView.class);
    // The button is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "method 'onViewClicked'");
    clearHistoryView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap
    // does not clear the history twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvHistory = null;

    // Removing the listener drops the anonymous class, which holds a reference to the old target.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
