/*
 * Binds a home ad view that has an ad image and a close image under a ConstraintLayout root, and
 * keeps the root so that getRoot can return it. bind looks up the ad image first and the close
 * image second, and throws a NullPointerException naming the first one that is missing.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzViewHomeCommonAdBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ad;

  @NonNull
  public final ImageView close;

  private FzViewHomeCommonAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ad,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.ad = ad;
    this.close = close;
  }

  /**
   * Returns the same root view that was passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FzViewHomeCommonAdBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22419, new Class[]{ View.class }, FzViewHomeCommonAdBinding.class);
    if (result.isSupported) {
      return (FzViewHomeCommonAdBinding) result.result;
    }
    String missingId;
    missingId: {
      missingId = "imgAd";
      ImageView ad = rootView.findViewById(2131297361);
      if (ad == null) {
        break missingId;
      }

      missingId = "imgClose";
      ImageView close = rootView.findViewById(2131297597);
      if (close == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException before the binding is
      // created.
      return new FzViewHomeCommonAdBinding((ConstraintLayout) rootView, ad, close);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
