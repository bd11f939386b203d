/*
 * Binds FillOptionVH's single option TextView by id and clears it on unbind; a missing or
 * non-TextView view fails at bind time.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class FillOptionVH_ViewBinding implements Unbinder {
  private FillOptionVH target;

  @UiThread
  public FillOptionVH_ViewBinding(FillOptionVH target, View source) {
    this.target = target;

    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillOptionVH target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOption = null;
  }
}
