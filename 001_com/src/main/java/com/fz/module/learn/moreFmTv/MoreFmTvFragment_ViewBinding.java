/*
 * Looks up the tab layout, pager and root layout in the fragment's view and assigns them to its
 * fields, then clears those fields on unbind. findRequiredViewAsType throws if an id is missing or
 * if the view found has a different type.
 */
package com.fz.module.learn.moreFmTv;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.google.android.material.tabs.TabLayout;

public class MoreFmTvFragment_ViewBinding implements Unbinder {
  private MoreFmTvFragment target;

  @UiThread
  public MoreFmTvFragment_ViewBinding(MoreFmTvFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFmTvFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLayoutRoot = null;
  }
}
