/*
 * Assigns the view holder's eight view fields by looking up each ID in the given root view, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks an ID or holds a
 * view of another type fails at binding time with the field name in the message.
 */
package com.fz.module.maincourse.purchasedList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class PurchasedMainCourseVH_ViewBinding implements Unbinder {
  private PurchasedMainCourseVH target;

  public PurchasedMainCourseVH_ViewBinding(PurchasedMainCourseVH target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLessonCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_count, "field 'mTvLessonCount'", TextView.class);
    target.mTvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'mTvValidityPeriod'", TextView.class);
    target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'mLayoutAdd'", LinearLayout.class);
    target.mTvGoLearn = Utils.findRequiredViewAsType(source, R.id.tv_go_learn, "field 'mTvGoLearn'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchasedMainCourseVH target = this.target;
    // unbind may run only once. The target reference is nulled first, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTime = null;
    target.mTvLessonCount = null;
    target.mTvValidityPeriod = null;
    target.mLayoutAdd = null;
    target.mTvGoLearn = null;
  }
}
