/*
 * Connects the four views of a plan card to the holder's fields. The constructor looks up each
 * view by id, checks its type and stores it in the holder. unbind clears the fields once and drops
 * the holder.
 */
package com.fz.module.learn.home.viewholder.learnPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanItemVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private LearnPlanItemVH target;

  @UiThread
  public LearnPlanItemVH_ViewBinding(LearnPlanItemVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    // When the proxy result reports isSupported, the method returns at once and none of the
    // clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6879, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    LearnPlanItemVH target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvDays = null;
    target.mTvProgress = null;
  }
}
