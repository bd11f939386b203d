/*
 * Wires the title TextView of a CourseTitleVH from its item view and clears that reference again
 * on unbind.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class CourseTitleVH_ViewBinding implements Unbinder {
  private CourseTitleVH target;

  @UiThread
  public CourseTitleVH_ViewBinding(CourseTitleVH target, View source) {
    this.target = target;

    // Throws if the layout has no tv_title view or that view is not a TextView; the quoted field
    // name goes into the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTitleVH target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
