/*
 * View binding for a share item that finds an icon image and a title text by id in an inflated
 * root. bind looks up img_icon, then tv_title, and stops at the first one missing by throwing
 * NullPointerException with its name. The root is cast to ConstraintLayout, so any other root type
 * throws ClassCastException. The root is passed to the constructor but not stored.
 */
package com.fz.module.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.common.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonItemShareIconBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final ImageView iconView;

  public final TextView titleView;

  private ModuleCommonItemShareIconBinding(ConstraintLayout rootView,
      ImageView iconView, TextView titleView) {
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public static ModuleCommonItemShareIconBinding bind(View rootView) {
    // A hook that handles the call returns its own binding, and no lookup happens.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 2412, new Class[]{View.class}, ModuleCommonItemShareIconBinding.class);
    if (result.isSupported) {
      return (ModuleCommonItemShareIconBinding) result.result;
    }
      String missingId;
      // The labeled block lets each failed lookup record its name and jump straight to the single
      // throw below.
      missing: {
        ImageView iconView = rootView.findViewById(R.id.img_icon);
        if (iconView == null) {
          missingId = "imgIcon";
          break missing;
        }

        TextView titleView = rootView.findViewById(R.id.tv_title);
        if (titleView == null) {
          missingId = "tvTitle";
          break missing;
        }

        return new ModuleCommonItemShareIconBinding((ConstraintLayout) rootView, iconView,
            titleView);
      }
      // Reached only when a lookup found nothing. For example, a missing tv_title gives a message
      // ending in tvTitle.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
