/*
 * Abstract binding for the module_evaluation_activity_evaluation_time layout. It keeps final
 * references to the layout's views and protected slots for a click listener and an
 * EvaluationViewModel. Callers get an instance from inflate, which inflates the layout through
 * ViewDataBinding.inflateInternal without attaching it to a parent. The Impl subclass in this
 * document implements setViewModel and setClickListener: it fills the protected fields and pushes
 * their data into the views.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.fz.module.evaluation.common.ui.CountDownView;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationActivityEvaluationTimeBinding extends ViewDataBinding {
  /**
   * Redirect handed to PatchProxy.proxy. When the proxy result reports isSupported, the method
   * returns that result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Gives PatchProxy the first chance to supply the binding, and otherwise uses the default
   * DataBindingComponent from DataBindingUtil.
   */
  public static ModuleEvaluationActivityEvaluationTimeBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6166,
        new Class[]{LayoutInflater.class}, ModuleEvaluationActivityEvaluationTimeBinding.class);
    if (result.isSupported) {
      return (ModuleEvaluationActivityEvaluationTimeBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the caller must place getRoot() into
   * a window or container itself.
   */
  @Deprecated
  public static ModuleEvaluationActivityEvaluationTimeBinding inflate(LayoutInflater inflater, Object component) {
    return (ModuleEvaluationActivityEvaluationTimeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_evaluation_activity_evaluation_time, null, false, component);
  }

  /**
   * The Impl subclass stores the listener and wires it to imgNext on the next executeBindings. A
   * null listener removes the click handler.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * The Impl subclass reads maxTime, timeLimit, total and progress LiveData from this model and
   * observes them.
   */
  public abstract void setViewModel(EvaluationViewModel viewModel);

  /**
   * Filled by setClickListener and read only during executeBindings.
   */
  protected View.OnClickListener clickListener;

  protected EvaluationViewModel viewModel;

  public final CountDownView countDownView;

  public final Group groupTop;

  public final ImageView imgNext;

  public final ImageView imgComeOn;

  public final FrameLayout layoutContent;

  public final ConstraintLayout layoutCorrectEffect;

  public final ConstraintLayout layoutRoot;

  public final ProgressBar progressBarTotal;

  public final ProgressBar progressBarTime;

  public final TextView tvCorrectCount;

  public final TextView tvId;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the Impl subclass passes 4,
   * one slot per LiveData it watches.
   */
  public ModuleEvaluationActivityEvaluationTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountDownView countDownView, Group groupTop, ImageView imgNext,
      ImageView imgComeOn, ImageView imgCorrectEffect, ImageView imgCorrectEffectText,
      FrameLayout layoutContent, ConstraintLayout layoutCorrectEffect, ConstraintLayout layoutRoot,
      ProgressBar progressBarTotal, ProgressBar progressBarTime, TextView tvCorrectCount, TextView tvId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.groupTop = groupTop;
    this.imgNext = imgNext;
    this.imgComeOn = imgComeOn;
    this.layoutContent = layoutContent;
    this.layoutCorrectEffect = layoutCorrectEffect;
    this.layoutRoot = layoutRoot;
    this.progressBarTotal = progressBarTotal;
    this.progressBarTime = progressBarTime;
    this.tvCorrectCount = tvCorrectCount;
    this.tvId = tvId;
  }
}
