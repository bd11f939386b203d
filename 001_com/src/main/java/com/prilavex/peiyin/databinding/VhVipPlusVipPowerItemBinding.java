/*
 * Declares a data-binding type for an item with an icon image and a description text, driven by
 * two variables: image loader options and a VIP info bean. A subclass implements both setters. The
 * static bind overloads attach a binding to a view that already exists, through ViewDataBinding.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.data.javabean.VipPlusModule;

public abstract class VhVipPlusVipPowerItemBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView imgIcon;

  public final TextView tvDesc;

  protected LoaderOptions loaderOptions;

  protected VipPlusModule.VipInfoBean vipInfo;

  public VhVipPlusVipPowerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
  }

  /**
   * Subclasses must store the value, mark it dirty and schedule a rebind; the views change only in
   * the later binding pass.
   */
  public abstract void setLoaderOptions(LoaderOptions loaderOptions);

  public abstract void setVipInfo(VipPlusModule.VipInfoBean vipInfo);

  @Deprecated
  public static VhVipPlusVipPowerItemBinding bind(View view, Object component) {
    // Hands a fixed layout ID to ViewDataBinding's static bind and casts the returned binding to
    // this type.
    return (VhVipPlusVipPowerItemBinding)bind(component, view, 2131494979);
  }

  public static VhVipPlusVipPowerItemBinding bind(View view) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null,
        changeQuickRedirect, true, 23835, new Class[]{View.class}, VhVipPlusVipPowerItemBinding.class);
    if (patchProxyResult.isSupported) {
      return (VhVipPlusVipPowerItemBinding) patchProxyResult.result;
    }

    // Reached only when no patch handles the call. It supplies DataBindingUtil's default component
    // to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
