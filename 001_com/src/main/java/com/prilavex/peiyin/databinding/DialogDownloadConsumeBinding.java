/*
 * Declares the typed view holder for a download-cost dialog with an image and three text views. It
 * also holds a protected click listener that the subclass wires to its views.
 * inflate(LayoutInflater) lets PatchProxy answer first and otherwise inflates with the default
 * binding component.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class DialogDownloadConsumeBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  public final ImageView imageView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Each field takes its view by argument position; the subclass passes slots 1, 5, 3 and 2 for
   * imageView, firstText, secondText and thirdText.
   */
  public DialogDownloadConsumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView imageView, TextView firstText,
      TextView secondText, TextView thirdText, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static DialogDownloadConsumeBinding inflate(LayoutInflater inflater) {
    // If an installed patch supports the call, the binding it returns is passed back as is.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19419, new Class[]{LayoutInflater.class}, DialogDownloadConsumeBinding.class);
    if (result.isSupported) {
      return (DialogDownloadConsumeBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadConsumeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated without a parent and not attached; the numeric argument is passed as the layout id.
    return ViewDataBinding.inflateInternal(inflater, 2131493102, null, false, component);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
}
