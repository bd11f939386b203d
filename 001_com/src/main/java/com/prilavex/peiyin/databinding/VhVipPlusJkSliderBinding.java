/*
 * Binds a slider item by finding an image, a title container and a title text under a
 * ConstraintLayout root. The image and the text become public fields. bind does the three lookups
 * in a fixed order and stops at the first absent view; the constructor only stores references.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhVipPlusJkSliderBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView imgJk;

  public final TextView tvTitle;

  private VhVipPlusJkSliderBinding(ConstraintLayout rootView, ImageView imgJk,
      LinearLayout layoutTitle, TextView tvTitle) {
    this.imgJk = imgJk;
    this.tvTitle = tvTitle;
  }

  public static VhVipPlusJkSliderBinding bind(View rootView) {
    String missingId;
    // When PatchProxy reports this static call as supported, its result is cast and returned as
    // the binding, and the lookups below are skipped.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 23807, new Class[]{View.class}, VhVipPlusJkSliderBinding.class);
    if (patchProxyResult.isSupported) {
      return (VhVipPlusJkSliderBinding) patchProxyResult.result;
    }
    ImageView imgJk = (ImageView) rootView.findViewById(2131297681);
    if (imgJk == null) {
      missingId = "imgJk";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The container is resolved through the library module's R class, not through a numeric ID. It
    // is still required, and it is checked between the image and the text.
    LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(R.id.layout_title);
    if (layoutTitle == null) {
      missingId = "layoutTitle";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvTitle = (TextView) rootView.findViewById(2131302369);
    if (tvTitle == null) {
      missingId = "tvTitle";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VhVipPlusJkSliderBinding((ConstraintLayout) rootView, imgJk, layoutTitle,
        tvTitle);
  }
}
