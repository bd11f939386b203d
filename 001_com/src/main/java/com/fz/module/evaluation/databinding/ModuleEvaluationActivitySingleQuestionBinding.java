/*
 * Abstract binding for the single-question layout, with final references to its submit button,
 * edit text, content frame and root. It also has a protected click listener slot that its subclass
 * fills. inflate first lets PatchProxy supply the result, and otherwise inflates the layout with
 * no parent through ViewDataBinding.inflateInternal.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationActivitySingleQuestionBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * When the proxy does not take the call, inflate uses DataBindingUtil's default component.
   */
  public static ModuleEvaluationActivitySingleQuestionBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6176,
        new Class[]{LayoutInflater.class}, ModuleEvaluationActivitySingleQuestionBinding.class);
    if (result.isSupported) {
      return (ModuleEvaluationActivitySingleQuestionBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToParent false, so the caller adds getRoot() to its container.
   */
  @Deprecated
  public static ModuleEvaluationActivitySingleQuestionBinding inflate(LayoutInflater inflater, Object component) {
    return (ModuleEvaluationActivitySingleQuestionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_evaluation_activity_single_question, null, false, component);
  }

  /**
   * The subclass stores the listener and applies it to btnSubmit on the next executeBindings. Null
   * clears it.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public final Button btnSubmit;

  public final EditText editText;

  public final FrameLayout layoutContent;

  public final ConstraintLayout layoutRoot;

  /**
   * Written by setClickListener and read during executeBindings.
   */
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount is 0 from the subclass, since this layout observes no LiveData.
   */
  public ModuleEvaluationActivitySingleQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText editText, FrameLayout layoutContent,
      ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
  }
}
