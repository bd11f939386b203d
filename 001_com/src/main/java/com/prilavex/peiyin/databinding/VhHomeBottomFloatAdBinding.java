/*
 * Gives typed access to two ImageViews, imgBg and imgClose, inside a RelativeLayout; bind finds
 * both in an already inflated root and wraps them.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhHomeBottomFloatAdBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgClose;
    private VhHomeBottomFloatAdBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgBg, 
            @NonNull ImageView imgClose
    ) {
        this.imgBg = imgBg;
        this.imgClose = imgClose;
    }

    @NonNull
    public static VhHomeBottomFloatAdBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23688, new Class[]{View.class}, VhHomeBottomFloatAdBinding.class);
        if (result.isSupported) {
            return (VhHomeBottomFloatAdBinding) result.result;
        }
        // 视图绑定
        // 背景图片
        ImageView imgBg = rootView.findViewById(R.id.imgBg);
        // Lookups run in order and stop at the first missing view, so the NullPointerException
        // names only that id, imgBg before imgClose.
        if (imgBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgBg"));
        }
        // 关闭按钮
        ImageView imgClose = rootView.findViewById(R.id.imgClose);
        if (imgClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgClose"));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new VhHomeBottomFloatAdBinding((RelativeLayout) rootView, imgBg, imgClose);
    }
}
