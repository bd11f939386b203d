/*
 * Declares the base binding for a video control view. Its constructor receives six views but
 * exposes only the root ConstraintLayout as a public field. A subclass supplies the views from its
 * mapped bindings.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class ViewDubVideoControlBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ConstraintLayout rootLayout;

  public ViewDubVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exoDuration, TextView exoPosition, DefaultTimeBar exoProgress,
      ConstraintLayout rootLayout, View viewSecond, View viewFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
