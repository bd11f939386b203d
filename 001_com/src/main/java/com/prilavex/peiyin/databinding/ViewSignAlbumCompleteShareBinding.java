/*
 * Declares a data binding over a card of image and text views, driven by six variables: three sets
 * of LoaderOptions, a completion data object, and a share title and description string. The
 * constructor takes seventeen views and keeps ten of them as public fields. Each setter is
 * abstract, so a concrete subclass performs the actual binding. inflate builds an instance through
 * DataBindingUtil's default component and leaves it unattached.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;

public abstract class ViewSignAlbumCompleteShareBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView imgCover;

  public final ImageView imgAvatar;

  public final ImageView imgLogo;

  public final ConstraintLayout rootLayout;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvDate;

  public final TextView tvDays;

  public final TextView tvCount;

  public final TextView tvShareTip;

  /**
   * The variable fields are protected so the implementing subclass can read the values its setters
   * stored when it binds views.
   */
  protected LoaderOptions coverOptions;

  protected LoaderOptions qrCodeOptions;

  protected LoaderOptions avatarOptions;

  protected SignAlbumCompleteDialog.SignAlbumCompleteData completeData;

  protected String shareTitle;

  protected String shareDesc;

  public ViewSignAlbumCompleteShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCover, ImageView imgAvatar, ImageView imgLogo,
      ImageView imgQrCode, ImageView imgBackground, ConstraintLayout rootLayout, TextView tvTitle,
      TextView tvSubtitle, TextView tvNote, TextView tvDate, TextView tvDaysLabel, TextView tvDays,
      TextView tvCountLabel, TextView tvCount, TextView tvShareTip, View viewSep3, View viewSep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.imgAvatar = imgAvatar;
    this.imgLogo = imgLogo;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvCount = tvCount;
    this.tvShareTip = tvShareTip;
  }

  /**
   * Each setter must be called before the next binding pass for its value to reach the views.
   * Binding happens in the subclass, not when the setter returns.
   */
  public abstract void setCoverOptions(LoaderOptions coverOptions);

  public abstract void setQrCodeOptions(LoaderOptions qrCodeOptions);

  public abstract void setAvatarOptions(LoaderOptions avatarOptions);

  public abstract void setCompleteData(SignAlbumCompleteDialog.SignAlbumCompleteData completeData);

  public abstract void setShareTitle(String shareTitle);

  public abstract void setShareDesc(String shareDesc);

  public static ViewSignAlbumCompleteShareBinding inflate(LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 23926, new Class[]{LayoutInflater.class}, ViewSignAlbumCompleteShareBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewSignAlbumCompleteShareBinding) patchProxyResult.result;
    }

    // Reached only when PatchProxy does not handle the call. It forwards the default component to
    // the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSignAlbumCompleteShareBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates the fixed layout with a null parent and attachToParent false, so the caller must
    // add the binding's root to a container itself.
    return (ViewSignAlbumCompleteShareBinding)ViewDataBinding.inflateInternal(inflater, 2131495002,
        null, false, component);
  }
}
