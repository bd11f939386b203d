/*
 * Finds the three child views of a home channel item, a FZInterceptRecyclerview and two indicator
 * views, beneath a root view and keeps them as final fields. bind is the sole factory and first
 * lets PatchProxy.proxy supply a result. Otherwise it looks each view up by ID in order and throws
 * a NullPointerException naming the first view not found.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.FZInterceptRecyclerview;

public final class FzItemHomeChannelBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final FZInterceptRecyclerview recyclerView;

  @NonNull
  public final View viewBgIndicator;

  @NonNull
  public final View viewIndicator;

  private FzItemHomeChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FZInterceptRecyclerview recyclerView, @NonNull View viewBgIndicator,
      @NonNull View viewIndicator) {
    this.recyclerView = recyclerView;
    this.viewBgIndicator = viewBgIndicator;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static FzItemHomeChannelBinding bind(@NonNull View rootView) {
    // If the proxy result reports isSupported, its result is returned as the binding and no lookup
    // happens.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21243,
      new Class[]{View.class}, FzItemHomeChannelBinding.class);
    if (result.isSupported) {
      return (FzItemHomeChannelBinding) result.result;
    }
    String missingId;
    // Lookups run in field order and a break skips the rest, so with both indicators absent only
    // viewBgIndicator is named in the message.
    missingId: {
      FZInterceptRecyclerview recyclerView = rootView.findViewById(2131299779);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      View viewBgIndicator = rootView.findViewById(2131302733);
      if (viewBgIndicator == null) {
        missingId = "viewBgIndicator";
        break missingId;
      }

      View viewIndicator = rootView.findViewById(2131302792);
      if (viewIndicator == null) {
        missingId = "viewIndicator";
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of another type throws ClassCastException.
      return new FzItemHomeChannelBinding((ConstraintLayout) rootView, recyclerView,
          viewBgIndicator, viewIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
