/*
 * Abstract binding for the my-center module row. It holds the row's title TextView and its child
 * RecyclerView, plus a MyCenterModule variable that a subclass applies through setModule. Callers
 * get an instance from bind(View). A Robust patch may answer that call first; otherwise it
 * delegates to bindWithComponent with the default binding component, which binds the view against
 * R.layout.item_my_center_module.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.myCenter.MyCenterModule;

public abstract class ItemMyCenterModuleBinding extends ViewDataBinding {
  /**
   * Robust patch hook read by PatchProxy.proxy in bind(View). When the proxy result is supported,
   * the patch's result is returned in place of the normal path.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 模块item
   */
  protected MyCenterModule module;
  /**
   * 子item
   */
  public final RecyclerView recyclerView;
  /**
   * 标题
   */
  public final TextView titleView;

  /**
   * The views arrive already located by the subclass; this base only stores them.
   */
  public ItemMyCenterModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setModule(MyCenterModule module);

  @Deprecated
  public static ItemMyCenterModuleBinding bindWithComponent(View view,
      Object bindingComponent) {
    // Resolves the binding for item_my_center_module through ViewDataBinding and casts it to this
    // type.
    return (ItemMyCenterModuleBinding)bind(bindingComponent, view, R.layout.item_my_center_module);
  }

  public static ItemMyCenterModuleBinding bind(View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23253, new Class[]{View.class}, ItemMyCenterModuleBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMyCenterModuleBinding) proxyResult.result;
    }
    // The preferred entry point; it fills in the default component that the deprecated method
    // above takes explicitly.
    return bindWithComponent(view,DataBindingUtil.getDefaultComponent());
  }
}
