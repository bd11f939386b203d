/*
 * Abstract data binding for the module_common_dialog_option layout. It exposes the title, cancel
 * text and option list views and holds the click listener variable. The listener's setter is left
 * to the generated Impl subclass. The inflate methods build the layout through
 * ViewDataBinding.inflateInternal.
 */
package com.fz.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.R;
import com.fz.module.common.ui.dialog.OptionRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCommonDialogOptionBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final OptionRecyclerView rvContent;

  public final TextView tvCancel;

  public final TextView tvTitle;

  /**
   * Written by the subclass's setClickListener and read during its executeBindings.
   */
  protected View.OnClickListener clickListener;

  /**
   * viewLine and viewSpace are accepted but not kept, so no fields exist for them.
   */
  public ModuleCommonDialogOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , OptionRecyclerView rvContent, TextView tvCancel, TextView tvTitle, View viewLine,
      View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleCommonDialogOptionBinding inflate(@NonNull LayoutInflater inflater
  )  {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2376, new Class[]{LayoutInflater.class}, ModuleCommonDialogOptionBinding.class);
    if (result.isSupported) {
      return (ModuleCommonDialogOptionBinding) result.result;
    }
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ModuleCommonDialogOptionBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable Object component)  {
    // Null parent and no attaching: the caller must add the root view to a view tree itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_common_dialog_option, null, false, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
