/*
 * Binds a share item layout by looking up an icon, a checked indicator and a title under a
 * ConstraintLayout root. bind fails with a NullPointerException that names the first missing view.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzItemShareBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView shareTitle;

  private FzItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shareIcon,
      @NonNull ImageView checked, @NonNull TextView shareTitle) {
    this.shareIcon = shareIcon;
    this.checked = checked;
    this.shareTitle = shareTitle;
  }

  public static FzItemShareBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 21627, new Class[]{ View.class }, FzItemShareBinding.class);
    if (result.isSupported) {
      return (FzItemShareBinding) result.result;
    }
    String missingId;
    missingId: {
      // The views are checked in the order icon, checked mark, title; the first null one ends the
      // block, and its resource name goes into the exception.
      missingId = "btnShareIcon";
      ImageView shareIcon = rootView.findViewById(2131296584);
      if (shareIcon == null) {
        break missingId;
      }

      missingId = "imgChecked";
      ImageView checked = rootView.findViewById(2131297587);
      if (checked == null) {
        break missingId;
      }

      missingId = "tvShareTitle";
      TextView shareTitle = rootView.findViewById(2131302188);
      if (shareTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      // The root itself is not kept.
      return new FzItemShareBinding((ConstraintLayout) rootView, shareIcon, checked, shareTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
