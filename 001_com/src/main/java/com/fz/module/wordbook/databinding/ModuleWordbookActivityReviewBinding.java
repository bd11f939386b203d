/*
 * Typed binding for the review screen layout. It exposes the action image, the root container and
 * the summary text, four bindable variables (click listener, review view model, offset, goal) and
 * static inflate methods. Subclasses implement each setter to store its value and schedule a
 * rebind. The one-argument inflate consults the patch proxy before delegating to the two-argument
 * form with the default binding component.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.review.ReviewViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookActivityReviewBinding
    extends ViewDataBinding {
  /**
   * Static hook read by PatchProxy. An installed patch makes the methods that consult it return
   * the patched result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public ModuleWordbookActivityReviewBinding(
      Object bindingComponent, View root, int localFieldCount,
      ImageView actionImage, FrameLayout layoutQuestion,
      ConstraintLayout container, TextView summaryText) {
    super(bindingComponent, root, localFieldCount);
    this.actionImage = actionImage;
    this.container = container;
    this.summaryText = summaryText;
  }

  protected View.OnClickListener clickListener;
  protected ReviewViewModel viewModel;
  protected int offset;
  /**
   * Shown as the target count after the offset progress in the summary text.
   */
  protected int goal;
  public final ImageView actionImage;
  public final ConstraintLayout container;
  public final TextView summaryText;

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(ReviewViewModel viewModel);

  public abstract void setOffset(int offset);

  public abstract void setGoal(int goal);

  public static ModuleWordbookActivityReviewBinding inflate(
      LayoutInflater inflater) {
    // The first argument array and Class array describe this static call to the patch proxy, which
    // returns early only when isSupported is true.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {inflater}, null, changeQuickRedirect, true, 17402,
        new Class[] {LayoutInflater.class},
        ModuleWordbookActivityReviewBinding.class);
    if (proxyResult.isSupported) {
      return (ModuleWordbookActivityReviewBinding)proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleWordbookActivityReviewBinding inflate(
      LayoutInflater inflater, Object component) {
    // The layout is inflated with no parent and without attaching, so the caller must place the
    // root view itself.
    return ViewDataBinding.inflateInternal(
        inflater, R.layout.module_wordbook_activity_review, null, false,
        component);
  }
}
