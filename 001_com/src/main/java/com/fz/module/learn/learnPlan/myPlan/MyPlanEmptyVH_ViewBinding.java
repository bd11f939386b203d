/*
 * Binds MyPlanEmptyVH's four views from an inflated row and routes clicks on the add-plan area to
 * the holder's onViewClicked. The clicked view is kept so that unbind can detach its listener as
 * well as clear the fields.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyPlanEmptyVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private MyPlanEmptyVH target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View addNewPlanView;

  public MyPlanEmptyVH_ViewBinding(final MyPlanEmptyVH target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_add_new_plan, "field 'mLayoutAddNewPlan' and method 'onViewClicked'");
    target.mLayoutAddNewPlan = Utils.castView(view, R.id.layout_add_new_plan, "field 'mLayoutAddNewPlan'", LinearLayout.class);
    addNewPlanView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7194, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked();
      }
    });
    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7193, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    MyPlanEmptyVH target = this.target;
    // A second unbind fails here; addNewPlanView would already be null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mLayoutAddNewPlan = null;
    target.mImgEmpty = null;
    target.mLayoutEmpty = null;

    // Removing the listener stops the anonymous listener, which holds target, from outliving the
    // bindings.
    addNewPlanView.setOnClickListener(null);
    addNewPlanView = null;
  }

}
