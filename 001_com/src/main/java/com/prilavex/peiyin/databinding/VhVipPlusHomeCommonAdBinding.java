/*
 * Binds an already inflated ad card whose root is a ConstraintLayout by finding its ad image and
 * close button. It fails fast if either view is absent. bind is the only way to build an instance,
 * and the private constructor just keeps what bind found.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhVipPlusHomeCommonAdBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final ConstraintLayout rootLayout;

  public final ImageView imgAd;

  public final ImageView imgClose;

  private VhVipPlusHomeCommonAdBinding(ConstraintLayout rootLayout, ImageView imgAd,
      ImageView imgClose) {
    this.rootLayout = rootLayout;
    this.imgAd = imgAd;
    this.imgClose = imgClose;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The ad image is checked before the close button, so the NullPointerException names the first
   * view that is missing. A root that is not a ConstraintLayout fails at the final cast with
   * ClassCastException. When PatchProxy reports the call as supported, its result is returned and
   * none of the lookups run.
   */
  public static VhVipPlusHomeCommonAdBinding bind(View rootView) {
    String missingId;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 23799, new Class[]{View.class}, VhVipPlusHomeCommonAdBinding.class);
    if (patchProxyResult.isSupported) {
      return (VhVipPlusHomeCommonAdBinding) patchProxyResult.result;
    }
    ImageView imgAd = (ImageView) rootView.findViewById(2131297361);
    if (imgAd == null) {
      missingId = "imgAd";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView imgClose = (ImageView) rootView.findViewById(2131297597);
    if (imgClose == null) {
      missingId = "imgClose";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VhVipPlusHomeCommonAdBinding((ConstraintLayout) rootView, imgAd, imgClose);
  }
}
