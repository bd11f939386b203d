/*
 * Holds the tab container, progress bar, tab strip and view pager of the mini-video screen layout
 * and declares no bound variables. inflate turns module_minivideo_fragment_mini_video into this
 * type through ViewDataBinding.inflateInternal, offering the call to PatchProxy first.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.minivideo.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoFragmentMiniVideoBinding
  extends ViewDataBinding
{
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * View handles assigned once by the constructor.
   */
  public final LinearLayout layoutTabs;
  public final ProgressBar progressLoading;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;


  public ModuleMinivideoFragmentMiniVideoBinding(Object localObject, View paramView, int paramInt, LinearLayout layoutTabs, ProgressBar progressLoading, TabLayout tabLayout, ViewPager viewPager) {
    // paramInt is passed to ViewDataBinding as the count of observable local fields.
    super(localObject, paramView, paramInt);
    this.layoutTabs = layoutTabs;
    this.progressLoading = progressLoading;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ModuleMinivideoFragmentMiniVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The boolean is packed as a Byte of 1 or 0 for the proxy arguments. A supported patch result
    // is returned in place of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 13030, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleMinivideoFragmentMiniVideoBinding.class);
    if (result.isSupported) {
      return (ModuleMinivideoFragmentMiniVideoBinding) result.result;
    }
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMinivideoFragmentMiniVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates with the given component and casts; the cast assumes the layout produces this
    // binding type.
    return (ModuleMinivideoFragmentMiniVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_minivideo_fragment_mini_video, parent, attachToParent, component);
  }
}
