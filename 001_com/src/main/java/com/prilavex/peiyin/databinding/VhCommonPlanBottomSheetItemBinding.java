/*
 * Gives typed access to the day TextView of a LinearLayout row; bind looks that view up in an
 * already inflated root and wraps it.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhCommonPlanBottomSheetItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView tvDay;
    private VhCommonPlanBottomSheetItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvDay
    ) {
        this.tvDay = tvDay;
    }

    @NonNull
    public static VhCommonPlanBottomSheetItemBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23672, new Class[]{View.class}, VhCommonPlanBottomSheetItemBinding.class);
        if (result.isSupported) {
            return (VhCommonPlanBottomSheetItemBinding) result.result;
        }
        // 视图绑定
        // 日
        TextView tvDay = rootView.findViewById(R.id.tvDay);
        // A root without tvDay fails here with a NullPointerException that names the id, and a
        // root that is not a LinearLayout fails the cast below.
        if (tvDay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvDay"));
        }
        return new VhCommonPlanBottomSheetItemBinding((LinearLayout) rootView, tvDay);
    }
}
