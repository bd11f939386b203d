/*
 * Looks up the holder's three views by id, failing if any is missing or of the wrong type, and
 * stores them in its fields. unbind clears those fields and drops the target. A second unbind call
 * therefore throws instead of clearing again.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class PickPictureOptionVH_ViewBinding implements Unbinder {
  private PickPictureOptionVH target;

  public PickPictureOptionVH_ViewBinding(PickPictureOptionVH target, View view) {
    this.target = target;

    target.mImgPicture = Utils.findRequiredViewAsType(view, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
    target.mViewMark = Utils.findRequiredView(view, R.id.view_mark, "field 'mViewMark'");
    target.mImgIsCorrect = Utils.findRequiredViewAsType(view, R.id.img_is_correct, "field 'mImgIsCorrect'", ImageView.class);
  }

  @Override
  public void unbind() {
    PickPictureOptionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPicture = null;
    target.mViewMark = null;
    target.mImgIsCorrect = null;
  }
}
