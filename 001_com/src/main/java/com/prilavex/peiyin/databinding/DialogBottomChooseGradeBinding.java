/*
 * Declares the typed view holder for a bottom dialog with a list and a single text button,
 * exposing those two views and a protected click listener. inflate(LayoutInflater) offers the call
 * to PatchProxy first and otherwise inflates with the default binding component. The concrete
 * subclass decides which views receive the listener.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class DialogBottomChooseGradeBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  public final RecyclerView recyclerView;

  public final TextView button;

  /**
   * Fields take their views by argument position; the subclass passes slot 4 as recyclerView and
   * slot 1 as button.
   */
  public DialogBottomChooseGradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView button, TextView title, View topBg,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.button = button;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static DialogBottomChooseGradeBinding inflate(LayoutInflater inflater) {
    // If an installed patch reports the call as supported, it supplies the binding directly.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19391, new Class[]{LayoutInflater.class}, DialogBottomChooseGradeBinding.class);
    if (result.isSupported) {
      return (DialogBottomChooseGradeBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomChooseGradeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached from any parent, passing the number as the layout id.
    return ViewDataBinding.inflateInternal(inflater, 2131493096, null, false, component);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
}
