/*
 * Typed binding for the new-word question layout. It exposes the action image and summary text
 * views, four bindable variables (click listener, question view model, offset, total) and static
 * inflate methods. Subclasses implement the setters so that each one stores its value and
 * schedules a rebind. The one-argument inflate first asks the patch proxy and otherwise delegates
 * to the two-argument form with the default binding component.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookActivityNewWordQuestionBinding
    extends ViewDataBinding {
  /**
   * Static hook read by PatchProxy. When a patch is installed here, methods that consult it return
   * the patch's result instead of running their own bodies.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public ModuleWordbookActivityNewWordQuestionBinding(
      Object bindingComponent, View root, int localFieldCount,
      ImageView actionImage, FrameLayout layoutQuestion,
      TextView summaryText) {
    super(bindingComponent, root, localFieldCount);
    this.actionImage = actionImage;
    this.summaryText = summaryText;
  }

  protected View.OnClickListener clickListener;
  protected BaseQuestionViewModel viewModel;
  /**
   * Added to the view model's progress count before it is shown in the summary text.
   */
  protected int offset;
  public final ImageView actionImage;
  public final TextView summaryText;
  /**
   * Denominator shown next to the offset progress in the summary text.
   */
  protected int total;

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(BaseQuestionViewModel viewModel);

  public abstract void setOffset(int offset);

  public abstract void setTotal(int total);

  public static ModuleWordbookActivityNewWordQuestionBinding inflate(
      LayoutInflater inflater) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect,
            true, 17390, new Class[] {LayoutInflater.class},
            ModuleWordbookActivityNewWordQuestionBinding.class);
    if (proxyResult.isSupported) {
      return (ModuleWordbookActivityNewWordQuestionBinding)proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleWordbookActivityNewWordQuestionBinding inflate(
      LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToParent false, so the returned root belongs to no hierarchy
    // until the caller adds it.
    return ViewDataBinding.inflateInternal(
        inflater, R.layout.module_wordbook_activity_new_word_question, null,
        false, component);
  }
}
