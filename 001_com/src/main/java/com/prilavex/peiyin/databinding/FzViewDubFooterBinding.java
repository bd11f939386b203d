/*
 * Binds a footer layout that holds a single preview dub button under a LinearLayout root. bind
 * looks the button up by ID and throws a NullPointerException naming btnPreviewDub when the button
 * is absent.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzViewDubFooterBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final Button previewDubButton;

  private FzViewDubFooterBinding(@NonNull LinearLayout rootView, @NonNull Button previewDubButton) {
    this.previewDubButton = previewDubButton;
  }

  public static FzViewDubFooterBinding bind(View rootView) {
    // A supported patch proxy result is returned instead of doing the lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22243, new Class[]{ View.class }, FzViewDubFooterBinding.class);
    if (result.isSupported) {
      return (FzViewDubFooterBinding) result.result;
    }
    String missingId;
    missingId: {
      missingId = "btnPreviewDub";
      Button previewDubButton = rootView.findViewById(2131296575);
      if (previewDubButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout but not stored; only the button is exposed.
      return new FzViewDubFooterBinding((LinearLayout) rootView, previewDubButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
