/*
 * Gives typed access to the single ImageView of a ConstraintLayout item; bind looks it up in an
 * already inflated root and wraps it.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhHomeTabAdvertPlanBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView img;
    private VhHomeTabAdvertPlanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView img
    ) {
        this.img = img;
    }

    @NonNull
    public static VhHomeTabAdvertPlanBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23692, new Class[]{View.class}, VhHomeTabAdvertPlanBinding.class);
        if (result.isSupported) {
            return (VhHomeTabAdvertPlanBinding) result.result;
        }
        // 视图绑定
        // 图片
        ImageView img = rootView.findViewById(R.id.img);
        // A root without img fails here with a NullPointerException that names the id, and a root
        // that is not a ConstraintLayout fails the cast below.
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("img"));
        }
        return new VhHomeTabAdvertPlanBinding((ConstraintLayout) rootView, img);
    }
}
