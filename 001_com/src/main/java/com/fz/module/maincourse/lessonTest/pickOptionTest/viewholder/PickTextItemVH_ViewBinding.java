/*
 * Binds PickTextItemVH's text, status icon and mark view fields to views found by id in the source
 * layout, and clears them on unbind.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class PickTextItemVH_ViewBinding implements Unbinder {
  private PickTextItemVH target;

  @UiThread
  public PickTextItemVH_ViewBinding(PickTextItemVH target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source, and the quoted text names the field in
    // that failure.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
    target.mViewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'mViewMark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PickTextItemVH target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.mImgStatus = null;
    target.mViewMark = null;
  }
}
