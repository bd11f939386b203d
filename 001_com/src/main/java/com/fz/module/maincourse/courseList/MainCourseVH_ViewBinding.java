/*
 * Links each view field of a MainCourseVH to the view with the matching id under a root view, and
 * later clears those fields. findRequiredViewAsType throws when an id is missing or the view has a
 * different type, so the layout needs all six ids.
 */
package com.fz.module.maincourse.courseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class MainCourseVH_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind, which nulls it so that a second unbind can be
   * detected.
   */
  private MainCourseVH target;

  public MainCourseVH_ViewBinding(MainCourseVH target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'mTvCourseCount'", TextView.class);
    target.mTvAlreadyBought = Utils.findRequiredViewAsType(source, R.id.tv_already_bought, "field 'mTvAlreadyBought'", TextView.class);
  }

  @Override
  public void unbind() {
    MainCourseVH target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the holder's references to the views while the holder object
    // itself may live on.
    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvBuyCount = null;
    target.mTvCourseCount = null;
    target.mTvAlreadyBought = null;
  }
}
