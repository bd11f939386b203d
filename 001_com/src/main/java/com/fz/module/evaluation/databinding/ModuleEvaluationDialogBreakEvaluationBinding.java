/*
 * Abstract binding for the break-evaluation dialog layout. It keeps final references to an edit
 * text, a close image, a recycler view and two text views, plus a protected mClickListener for a
 * subclass to fill. inflate defers to PatchProxy when its redirect takes the call, and otherwise
 * inflates the layout without a parent through ViewDataBinding.inflateInternal.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationDialogBreakEvaluationBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Falls back to the default DataBindingComponent from DataBindingUtil when the proxy result is
   * not supported.
   */
  public static ModuleEvaluationDialogBreakEvaluationBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6184,
        new Class[]{LayoutInflater.class}, ModuleEvaluationDialogBreakEvaluationBinding.class);
    if (result.isSupported) {
      return (ModuleEvaluationDialogBreakEvaluationBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToParent false means the caller, such as a dialog, must set getRoot()
   * as its content.
   */
  @Deprecated
  public static ModuleEvaluationDialogBreakEvaluationBinding inflate(LayoutInflater inflater, Object component) {
    return (ModuleEvaluationDialogBreakEvaluationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_evaluation_dialog_break_evaluation, null, false, component);
  }

  /**
   * A subclass implements this and stores the value in mClickListener.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public final EditText editText;

  public final ImageView imgClose;

  public final RecyclerView recyclerView;

  public final TextView tvLeft;

  public final TextView tvRight;

  /**
   * Set by the subclass through setClickListener.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Only the five views with fields are kept; _localFieldCount sizes the base class's observer
   * table.
   */
  public ModuleEvaluationDialogBreakEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, ImageView imgClose, RecyclerView recyclerView,
      TextView textView, TextView tvLeft, TextView tvRight, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }
}
