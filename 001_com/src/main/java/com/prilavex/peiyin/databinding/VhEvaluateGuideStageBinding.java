/*
 * Gives typed access to the name TextView of a LinearLayout row; bind looks that view up in an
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

public final class VhEvaluateGuideStageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView tvName;
    private VhEvaluateGuideStageBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvName
    ) {
        this.tvName = tvName;
    }

    @NonNull
    public static VhEvaluateGuideStageBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23680, new Class[]{View.class}, VhEvaluateGuideStageBinding.class);
        if (result.isSupported) {
            return (VhEvaluateGuideStageBinding) result.result;
        }
        // 视图绑定
        // 名称
        TextView tvName = rootView.findViewById(R.id.tvName);
        // A root without tvName fails here with a NullPointerException that names the id, and a
        // root that is not a LinearLayout fails the cast below.
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvName"));
        }
        return new VhEvaluateGuideStageBinding((LinearLayout) rootView, tvName);
    }
}
