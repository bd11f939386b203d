/*
 * Binds a home VIP view whose root is a RecyclerView and exposes the list found by ID under it. A
 * missing list makes bind throw a NullPointerException naming recyclerview.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzViewHomeVipBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final RecyclerView recyclerView;

  private FzViewHomeVipBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public static FzViewHomeVipBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22474, new Class[]{ View.class }, FzViewHomeVipBinding.class);
    if (result.isSupported) {
      return (FzViewHomeVipBinding) result.result;
    }
    String missingId;
    missingId: {
      missingId = "recyclerview";
      // View.findViewById also matches the root itself, so when the root carries this ID, the
      // field and the root are the same view.
      RecyclerView recyclerView = rootView.findViewById(2131299794);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RecyclerView; any other type throws ClassCastException here.
      return new FzViewHomeVipBinding((RecyclerView) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
