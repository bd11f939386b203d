/*
 * Binds the picture, mask and badge views of PickPictureVH from the layout and clears them on
 * unbind; the mask is looked up as a plain View, and the other two as ImageView.
 */
package com.fz.module.maincourse.lessonTest.pickPictureTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class PickPictureVH_ViewBinding implements Unbinder {
  private PickPictureVH target;

  @UiThread
  public PickPictureVH_ViewBinding(PickPictureVH target, View source) {
    this.target = target;

    target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
    target.mViewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'mViewMark'");
    target.mImgIsCorrect = Utils.findRequiredViewAsType(source, R.id.img_is_correct, "field 'mImgIsCorrect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPictureVH target = this.target;
    // unbind works once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPicture = null;
    target.mViewMark = null;
    target.mImgIsCorrect = null;
  }
}
