/*
 * View binding for an option-picker row that looks up the tv_item text view in an inflated root.
 * If tv_item is absent, it throws NullPointerException naming tvItem. The root must be a
 * LinearLayout because it is cast before construction, and it is not stored.
 */
package com.fz.module.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.module.common.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonVhOptionPickerBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TextView itemText;

  private ModuleCommonVhOptionPickerBinding(LinearLayout rootView,
      TextView itemText) {
    this.itemText = itemText;
  }

  public static ModuleCommonVhOptionPickerBinding bind(View rootView) {
    // When the patch hook handles the call, its binding is returned and no lookup runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 2416, new Class[]{View.class}, ModuleCommonVhOptionPickerBinding.class);
    if (result.isSupported) {
      return (ModuleCommonVhOptionPickerBinding) result.result;
    }
      TextView itemText = rootView.findViewById(R.id.tv_item);
      if (itemText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat("tvItem"));
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ModuleCommonVhOptionPickerBinding((LinearLayout) rootView, itemText);
    }
}
