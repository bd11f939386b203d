/*
 * Binds the holder's four view fields to views in the inflated layout by id, and clears them again
 * on unbind. The holder's initView drives the binding through ButterKnife.bind.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.fz.module.learn.common.ui.FZConvenientBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleFirstImageVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
  private LearnModuleFirstImageVH target;

  public LearnModuleFirstImageVH_ViewBinding(LearnModuleFirstImageVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different type.
    target.mLayoutChooseAge = Utils.findRequiredViewAsType(source, R.id.lv_choose_age, "field 'mLayoutChooseAge'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'mFrameLayout'", FrameLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", FZConvenientBanner.class);
  }

  @Override
  public void unbind() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6954, new Class[0], Void.TYPE).isSupported) return;
      LearnModuleFirstImageVH target = this.target;
    // unbind can succeed only once; a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutChooseAge = null;
    target.mTvTitle = null;
    target.mFrameLayout = null;
    target.mBanner = null;
  }
}
