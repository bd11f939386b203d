/*
 * Typed binding for the share screen layout. It holds final references to six share icons, the
 * content layout, a nested scroll view, four text views and a spacer, plus one bindable click
 * listener whose setter subclasses implement. The views are handed in through the constructor when
 * the layout is bound. The one-argument inflate checks the patch proxy and otherwise delegates to
 * the two-argument form with the default binding component.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.shadow.ShadowLayout;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookActivityShareBinding
    extends ViewDataBinding {

  /**
   * Static hook read by PatchProxy for the methods here that consult it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set only through the abstract setClickListener, which a concrete binding implements to store
   * the listener and refresh the views.
   */
  protected View.OnClickListener clickListener;

  public final ImageView shareIcon1;

  public final ImageView shareIcon2;

  public final ImageView shareIcon3;

  public final ImageView shareIcon4;

  public final ImageView shareIcon5;

  public final ImageView shareIcon6;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView footerText;

  public final Space spacer;

  public abstract void setClickListener(
      View.OnClickListener shareClickListener);

  /**
   * Receives the views located during binding and stores thirteen of them in public final fields
   * for callers to use directly.
   */
  public ModuleWordbookActivityShareBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView shareIcon1, ImageView shareIcon2,
      ImageView shareIcon3, ImageView shareIcon4, ImageView shareIcon5,
      ImageView shareIcon6, ConstraintLayout contentLayout,
      ShadowLayout layoutLogo, NestedScrollView scrollView, TextView titleText,
      TextView subtitleText, TextView bodyText, TextView footerText,
      TextView textView4, Space spacer) {
    super(bindingComponent, root, localFieldCount);
    this.shareIcon1 = shareIcon1;
    this.shareIcon2 = shareIcon2;
    this.shareIcon3 = shareIcon3;
    this.shareIcon4 = shareIcon4;
    this.shareIcon5 = shareIcon5;
    this.shareIcon6 = shareIcon6;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.spacer = spacer;
  }

  public static ModuleWordbookActivityShareBinding inflate(
      LayoutInflater inflater) {
    // When a patch reports the call as supported, its result is returned as the binding and no
    // layout is inflated here.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {inflater}, null, changeQuickRedirect, true, 17414,
        new Class[] {LayoutInflater.class},
        ModuleWordbookActivityShareBinding.class);
    if (proxyResult.isSupported) {
      return (ModuleWordbookActivityShareBinding)proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleWordbookActivityShareBinding inflate(
      LayoutInflater inflater, Object component) {
    // inflateInternal returns a generic binding, so the result is cast to this type. The root is
    // created without a parent and not attached.
    return (ModuleWordbookActivityShareBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.module_wordbook_activity_share, null, false,
        component);
  }
}
