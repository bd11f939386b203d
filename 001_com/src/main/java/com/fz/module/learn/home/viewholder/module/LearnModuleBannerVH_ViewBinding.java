/*
 * Looks up the banner, age-row and title views by id in a given root and assigns them to a
 * LearnModuleBannerVH's fields, failing with the field name if a view is missing or of the wrong
 * type. Unless the patch proxy takes the call, unbind nulls those three fields and then drops the
 * target, so a second call throws IllegalStateException.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleBannerVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private LearnModuleBannerVH target;

  public LearnModuleBannerVH_ViewBinding(LearnModuleBannerVH target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mLayoutChooseAge = Utils.findRequiredViewAsType(source, R.id.lv_choose_age, "field 'mLayoutChooseAge'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // When PatchProxy.proxy reports the call as supported, unbind returns without clearing the
    // target or its fields.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6906, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    LearnModuleBannerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mLayoutChooseAge = null;
    target.mTvTitle = null;
  }
}
