/*
 * Abstract binding for one child row of a my-center module. It exposes the icon, divider, title
 * and subtitle views, plus two variables: an item, and the LoaderOptions used to load that item's
 * icon. The concrete subclass applies both through the abstract setters. bind(View) first lets a
 * Robust patch answer, then binds the view against R.layout.item_my_center_module_item using the
 * default component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.myCenter.MyCenterModuleItem;

/**
 * 子item
 */
public abstract class ItemMyCenterModuleItemBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 图标
   */
  public final ImageView iconView;
  public final View dividerView;
  /**
   * 标题
   */
  public final TextView titleView;
  /**
   * 子标题
   */
  public final TextView subtitleView;
  /**
   * Image-loading settings handed to the image loader together with the item's icon. Changing them
   * alone reloads only the icon.
   */
  protected LoaderOptions options;
  protected MyCenterModuleItem item;

  /**
   * The views arrive already located by the subclass; this base only keeps them.
   */
  public ItemMyCenterModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setOptions(LoaderOptions options);

  public abstract void setItem(MyCenterModuleItem item);

  @Deprecated
  public static ItemMyCenterModuleItemBinding bindWithComponent(View view,
      Object bindingComponent) {
    // Resolves the binding registered for item_my_center_module_item and casts it to this type.
    return (ItemMyCenterModuleItemBinding)bind(bindingComponent, view, R.layout.item_my_center_module_item);
  }

  public static ItemMyCenterModuleItemBinding bind(View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23260, new Class[]{View.class}, ItemMyCenterModuleItemBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMyCenterModuleItemBinding) proxyResult.result;
    }
    // The usual entry point; it supplies the default component to the deprecated method above.
    return bindWithComponent(view,DataBindingUtil.getDefaultComponent());
  }
}
