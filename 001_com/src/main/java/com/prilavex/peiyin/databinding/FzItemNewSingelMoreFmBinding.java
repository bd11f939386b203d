/*
 * Declares the base binding for a single FM item layout: an image view, three text views and a
 * fifth text view taken from the layout, plus the loader options and wrapper variables that a
 * generated subclass turns into view updates. Callers get an instance through bind, which uses the
 * default binding component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.newFm.model.bean.FZSingleFmWrapper;

public abstract class FzItemNewSingelMoreFmBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Read by the subclass when it executes bindings and set through setOptions; the wrapper below
   * works the same way through setWrapper.
   */
  protected LoaderOptions options;

  protected FZSingleFmWrapper wrapper;

  public final ImageView picture;

  public final TextView episodeText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView extraText;

  public FzItemNewSingelMoreFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picture, TextView episodeText, TextView subtitleText, TextView titleText,
      TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.episodeText = episodeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.extraText = extraText;
  }

  public abstract void setOptions(LoaderOptions options);

  public abstract void setWrapper(FZSingleFmWrapper wrapper);

  @Deprecated
  public static FzItemNewSingelMoreFmBinding bindWithObject(View view, Object bindingComponent) {
    return (FzItemNewSingelMoreFmBinding)bind(bindingComponent, view, 2131493591);
  }

  public static FzItemNewSingelMoreFmBinding bind(View view) {
    // A supported patch proxy result takes the place of the normal bind and is returned as is.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ view }, null, changeQuickRedirect, true, 21483, new Class[]{ View.class }, FzItemNewSingelMoreFmBinding.class);
    if (result.isSupported) {
      return (FzItemNewSingelMoreFmBinding) result.result;
    }
    return bindWithObject(view, DataBindingUtil.getDefaultComponent());
  }
}
