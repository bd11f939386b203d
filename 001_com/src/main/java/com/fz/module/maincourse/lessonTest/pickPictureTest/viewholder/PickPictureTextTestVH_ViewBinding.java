/*
 * Connects the six view fields of PickPictureTextTestVH to the views of an inflated layout and
 * clears them again. The constructor looks up each id in source and casts it, and unbind nulls the
 * same fields.
 */
package com.fz.module.maincourse.lessonTest.pickPictureTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class PickPictureTextTestVH_ViewBinding implements Unbinder {
  private PickPictureTextTestVH target;

  @UiThread
  public PickPictureTextTestVH_ViewBinding(PickPictureTextTestVH target, View source) {
    this.target = target;

    target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mLayoutTextPicture = Utils.findRequiredViewAsType(source, R.id.layout_text_picture, "field 'mLayoutTextPicture'", LinearLayout.class);
    target.mRvPickSmall = Utils.findRequiredViewAsType(source, R.id.rv_pick_small, "field 'mRvPickSmall'", RecyclerView.class);
    target.mLayoutHaveTip = Utils.findRequiredViewAsType(source, R.id.layout_have_tip, "field 'mLayoutHaveTip'", LinearLayout.class);
    target.mRvPickBig = Utils.findRequiredViewAsType(source, R.id.rv_pick_picture, "field 'mRvPickBig'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPictureTextTestVH target = this.target;
    // A binding can be cleared once; a second unbind throws because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPicture = null;
    target.mTvText = null;
    target.mLayoutTextPicture = null;
    target.mRvPickSmall = null;
    target.mLayoutHaveTip = null;
    target.mRvPickBig = null;
  }
}
