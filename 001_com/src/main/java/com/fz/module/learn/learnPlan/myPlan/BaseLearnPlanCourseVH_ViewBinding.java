/*
 * Connects a BaseLearnPlanCourseVH to the views inside one inflated row. The constructor looks up
 * each id in source and stores the cast view in the holder's fields, and unbind later clears those
 * fields. The holder is kept in target between the two calls, so unbind can succeed only once.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseLearnPlanCourseVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until unbind. Null means the bindings are already cleared.
   */
  private BaseLearnPlanCourseVH target;

  public BaseLearnPlanCourseVH_ViewBinding(BaseLearnPlanCourseVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that error message.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvCourseLen = Utils.findRequiredViewAsType(source, R.id.tv_course_len, "field 'mTvCourseLen'", TextView.class);
    target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    // mViewMask is declared as a plain View, so it is looked up without a type cast.
    target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
    target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7188, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    BaseLearnPlanCourseVH target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mImgCover = null;
    target.mTvStatus = null;
    target.mImgIcon = null;
    target.mTvCount = null;
    target.mTvCourseLen = null;
    target.mLayoutCover = null;
    target.mTvCourseTitle = null;
    target.mTvCompleteCount = null;
    target.mTvDescription = null;
    target.mViewMask = null;
    target.mImgLock = null;
  }

}
