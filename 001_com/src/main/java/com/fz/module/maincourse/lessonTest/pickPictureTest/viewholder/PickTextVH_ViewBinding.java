/*
 * Binds the single text view of PickTextVH from the layout, failing if it is missing, and nulls it
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.fz.module.maincourse.lessonTest.pickPictureTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class PickTextVH_ViewBinding implements Unbinder {
  private PickTextVH target;

  @UiThread
  public PickTextVH_ViewBinding(PickTextVH target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickTextVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a repeat call hits the check above.
    this.target = null;

    target.mTvText = null;
  }
}
