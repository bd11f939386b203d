/*
 * Binds PickPictureItemVH's three view fields to views found by id in the source layout, and
 * clears them again on unbind.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class PickPictureItemVH_ViewBinding implements Unbinder {
  private PickPictureItemVH target;

  @UiThread
  public PickPictureItemVH_ViewBinding(PickPictureItemVH target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source. The quoted string names the field in the
    // failure message.
    target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
    target.mViewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'mViewMark'");
    target.mImgIsCorrect = Utils.findRequiredViewAsType(source, R.id.img_is_correct, "field 'mImgIsCorrect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPictureItemVH target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPicture = null;
    target.mViewMark = null;
    target.mImgIsCorrect = null;
  }
}
