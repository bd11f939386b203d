/*
 * Base binding type for a single FM audio row. It holds five views (image, count, subtitle, time
 * and title) as final fields, plus the audio bean and loader options that its setters record for a
 * subclass to apply. inflate takes an existing View and only passes it to bind with the default
 * component. bind binds that view against a fixed layout ID through ViewDataBinding and casts the
 * result to this type.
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

public abstract class FzItemNewSingelFmAudioBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last values handed to the abstract setters; either may be null.
   */
  protected FZNewFmAudio.AudioBean mAudioBean;

  protected LoaderOptions mLoaderOptions;

  /**
   * Unlike the multi-item variant, every view argument is stored.
   */
  public FzItemNewSingelFmAudioBinding(@NonNull Object dataBindingComponent, @NonNull View root,
      int localFieldCount, @NonNull ImageView ivImage, @NonNull TextView tvCount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    super(dataBindingComponent, root, localFieldCount);
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setAudioBean(@Nullable FZNewFmAudio.AudioBean audioBean);

  public abstract void setLoaderOptions(@Nullable LoaderOptions loaderOptions);

  /**
   * If PatchProxy reports isSupported, its result is returned and bind is not called.
   */
  public static FzItemNewSingelFmAudioBinding inflate(@NonNull View view) {
	    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21475,
	        new Class[]{View.class}, FzItemNewSingelFmAudioBinding.class);
	    if (result.isSupported) {
	        return (FzItemNewSingelFmAudioBinding) result.result;
	    }
	    return bind(view, DataBindingUtil.getDefaultComponent());
	}

  @Deprecated
  public static FzItemNewSingelFmAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FzItemNewSingelFmAudioBinding)bind(component, view, 2131493590);
  }
}
