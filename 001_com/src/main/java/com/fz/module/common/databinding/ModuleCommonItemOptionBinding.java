/*
 * Abstract binding for the module_common_item_option layout. It exposes a name text view and a
 * divider view, plus an option whose name the implementation shows. It binds an already inflated
 * view instead of inflating one. The one-argument bind uses the default component unless the
 * PatchProxy hook returns a binding first.
 */
package com.fz.module.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.R;
import com.fz.module.common.ui.dialog.BottomOptionDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCommonItemOptionBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TextView nameText;

  public final View lineView;

  /**
   * Option last passed to setOption. The implementation reads getName from it on each rebind.
   */
  protected BottomOptionDialog.IOption option;

  public ModuleCommonItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.lineView = lineView;
  }

  public abstract void setOption(BottomOptionDialog.IOption option);

  public static ModuleCommonItemOptionBinding bind(View view) {
    // If the hook handles the call, its binding is returned and the normal bind is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2405, new Class[]{View.class}, ModuleCommonItemOptionBinding.class);
    if (result.isSupported) {
      return (ModuleCommonItemOptionBinding) result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCommonItemOptionBinding bind(View view, Object component) {
    // Binds the view using this layout's id and casts the result to this type.
    return (ModuleCommonItemOptionBinding)bind(component, view, R.layout.module_common_item_option);
  }
}
