/*
 * Binds a list container. bind finds one required RecyclerView under a ConstraintLayout root and
 * exposes it as a public field, throwing if it cannot be found.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhVipPlusVipPowerBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final RecyclerView recycleView;

  private VhVipPlusVipPowerBinding(ConstraintLayout rootView, RecyclerView recycleView) {
    this.recycleView = recycleView;
  }

  public static VhVipPlusVipPowerBinding bind(View rootView) {
    // If PatchProxy handles the call, its result is returned directly and no lookup happens.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 23831, new Class[]{View.class}, VhVipPlusVipPowerBinding.class);
    if (patchProxyResult.isSupported) {
      return (VhVipPlusVipPowerBinding) patchProxyResult.result;
    }
    RecyclerView recycleView = (RecyclerView) rootView.findViewById(2131299773);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recycleView"));
    }

    // A root of any type other than ConstraintLayout fails this cast with ClassCastException after
    // the RecyclerView was already found.
    return new VhVipPlusVipPowerBinding((ConstraintLayout) rootView, recycleView);
  }
}
