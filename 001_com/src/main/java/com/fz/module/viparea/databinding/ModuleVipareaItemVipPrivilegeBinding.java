/*
 * Abstract data binding base for the VIP-privilege item layout: it exposes the action text and the
 * privilege RecyclerView and keeps the click listener that the generated subclass attaches to the
 * action text; the bind helpers attach to a view inflated from that layout.
 */
package com.fz.module.viparea.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleVipareaItemVipPrivilegeBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;


  protected View.OnClickListener mClickListener;

  public final TextView actionText;

  public final RecyclerView privilegeList;

  public ModuleVipareaItemVipPrivilegeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPrivilege, LinearLayout titleLayout, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privilegeList = rvPrivilege;
    this.actionText = tvAction;
  }


  public abstract void setClickListener(View.OnClickListener ClickListener);


  public static ModuleVipareaItemVipPrivilegeBinding bind(View view) {
    // If PatchProxy reports isSupported, that result is returned without binding.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15483, new Class[]{View.class}, ModuleVipareaItemVipPrivilegeBinding.class);
    if (result.isSupported) {
      return (ModuleVipareaItemVipPrivilegeBinding) result.result;
    }
    // Uses the default DataBindingComponent, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleVipareaItemVipPrivilegeBinding bind(View view,
      Object component) {
    // The view must have been inflated from module_viparea_item_vip_privilege.
    return (ModuleVipareaItemVipPrivilegeBinding)bind(component, view, R.layout.module_viparea_item_vip_privilege);
  }
}
