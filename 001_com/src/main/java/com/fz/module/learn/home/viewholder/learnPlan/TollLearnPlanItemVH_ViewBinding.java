/*
 * Connects the five views of a paid plan card to the holder's fields. The constructor finds each
 * view by id, checks its type and stores it. unbind clears all five fields and the holder
 * reference, and may run only once.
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

public class TollLearnPlanItemVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private TollLearnPlanItemVH target;

  @UiThread
  public TollLearnPlanItemVH_ViewBinding(TollLearnPlanItemVH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the inflated view or the
    // view is of another type. No field is left half-bound silently.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTimeExpired = Utils.findRequiredViewAsType(source, R.id.tv_time_expired, "field 'mTvTimeExpired'", TextView.class);
    target.mTvPlanStatus = Utils.findRequiredViewAsType(source, R.id.tv_plan_status, "field 'mTvPlanStatus'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    // When the proxy result reports isSupported, unbind returns here, and neither the holder
    // reference nor the fields are cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6885, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    TollLearnPlanItemVH target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail fast instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvTimeExpired = null;
    target.mTvPlanStatus = null;
    target.mTvProgress = null;
  }
}
