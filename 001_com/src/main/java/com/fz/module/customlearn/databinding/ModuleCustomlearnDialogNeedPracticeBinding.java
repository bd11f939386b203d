/*
 * Abstract data-binding base for the need-practice dialog, holding the left and right text views
 * and a clickListener variable whose setter the Impl class supplies. The one-argument inflate
 * checks the Robust patch proxy, then passes the default DataBindingComponent to the deprecated
 * overload. That overload inflates through ViewDataBinding.inflateInternal.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnDialogNeedPracticeBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TextView leftText;

  public final TextView rightText;

  /**
   * Protected so the Impl class can read it in executeBindings and wire it to both text views.
   */
  protected View.OnClickListener clickListener;

  public ModuleCustomlearnDialogNeedPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView leftText, TextView tvContent, TextView rightText,
      TextView tvLearnSpeak, TextView tvLearnSpell, TextView tvLearnVocabulary,
      TextView tvReminder, View viewCenterLine, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * The Impl stores the listener, marks it dirty and requests a rebind rather than wiring views
   * immediately.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ModuleCustomlearnDialogNeedPracticeBinding inflate(
      LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2895, new Class[]{LayoutInflater.class}, ModuleCustomlearnDialogNeedPracticeBinding.class);
    if (patchProxyResult.isSupported) {
      return (ModuleCustomlearnDialogNeedPracticeBinding) patchProxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCustomlearnDialogNeedPracticeBinding inflate(
      LayoutInflater inflater, Object component) {
    // A null parent and false for attach mean the root is never added to a view hierarchy here;
    // the caller must place it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_dialog_need_practice, null, false, component);
  }
}
