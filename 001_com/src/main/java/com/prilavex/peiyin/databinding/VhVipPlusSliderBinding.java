/*
 * Binds a banner view. bind finds one required ConvenientBanner under a ConstraintLayout root,
 * wraps it, and throws NullPointerException if it is absent.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhVipPlusSliderBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ConvenientBanner convenientBanner;

  private VhVipPlusSliderBinding(ConstraintLayout rootView, ConvenientBanner convenientBanner) {
    this.convenientBanner = convenientBanner;
  }

  public static VhVipPlusSliderBinding bind(View rootView) {
    // A supported PatchProxy result is returned as the binding, and the lookup below does not run.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 23823, new Class[]{View.class}, VhVipPlusSliderBinding.class);
    if (patchProxyResult.isSupported) {
      return (VhVipPlusSliderBinding) patchProxyResult.result;
    }
    ConvenientBanner convenientBanner = (ConvenientBanner) rootView.findViewById(2131296762);
    if (convenientBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("convenientBanner"));
    }

    // The cast requires the root itself to be a ConstraintLayout; any other root type throws
    // ClassCastException even when the banner is found.
    return new VhVipPlusSliderBinding((ConstraintLayout) rootView, convenientBanner);
  }
}
