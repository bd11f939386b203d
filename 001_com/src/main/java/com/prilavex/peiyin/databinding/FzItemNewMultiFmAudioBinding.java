/*
 * Base binding type for a multi-item FM audio row. It holds three of the row's views plus the
 * audio bean and loader options that FzItemNewMultiFmAudioBindingImpl turns into an image load and
 * a title. inflate passes the view and the default component on to bind. bind asks ViewDataBinding
 * to bind the view against a fixed layout ID and casts the result to this type.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.newFm.model.bean.FZNewFmAudio;

public abstract class FzItemNewMultiFmAudioBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView textView3;

  /**
   * Last values given to the setters, read by the subclass in executeBindings; either may be null.
   */
  protected FZNewFmAudio.AudioBean mAudioBean;

  protected LoaderOptions mLoaderOptions;

  /**
   * tvSubtitle is accepted but not stored; only ivImage, tvTitle and textView3 become fields.
   */
  public FzItemNewMultiFmAudioBinding(@NonNull Object dataBindingComponent, @NonNull View root,
      int localFieldCount, @NonNull ImageView ivImage, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView textView3) {
    super(dataBindingComponent, root, localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.textView3 = textView3;
  }

  public abstract void setAudioBean(@Nullable FZNewFmAudio.AudioBean audioBean);

  public abstract void setLoaderOptions(@Nullable LoaderOptions loaderOptions);

  /**
   * If PatchProxy reports isSupported, its result is returned and bind is not called.
   */
  public static FzItemNewMultiFmAudioBinding inflate(@NonNull View view) {
	    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21451,
	        new Class[]{View.class}, FzItemNewMultiFmAudioBinding.class);
	    if (result.isSupported) {
	        return (FzItemNewMultiFmAudioBinding) result.result;
	    }
	    return bind(view, DataBindingUtil.getDefaultComponent());
	}

  @Deprecated
  public static FzItemNewMultiFmAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // component is passed through to ViewDataBinding.bind unchanged and may be null.
    return (FzItemNewMultiFmAudioBinding)bind(component, view, 2131493586);
  }
}
