/*
 * Binds AddTeacherDialog's web view and sends taps on the close image to onViewClicked, then
 * undoes both on unbind.
 */
package com.fz.module.maincourse.courseDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.web.widget.FZWebView;
import com.fz.module.maincourse.R;

public class AddTeacherDialog_ViewBinding implements Unbinder {
  private AddTeacherDialog target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public AddTeacherDialog_ViewBinding(final AddTeacherDialog target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FZWebView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    // ButterKnife's debouncing listener merges rapid repeated taps into a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherDialog target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Clearing the listener drops the anonymous class's reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
