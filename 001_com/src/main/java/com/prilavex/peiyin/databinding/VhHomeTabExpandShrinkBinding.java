/*
 * Gives typed access to an icon ImageView and a title TextView inside a LinearLayout; bind finds
 * both in an already inflated root and wraps them.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhHomeTabExpandShrinkBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvTitle;
    private VhHomeTabExpandShrinkBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imgIcon, 
            @NonNull TextView tvTitle
    ) {
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VhHomeTabExpandShrinkBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23704, new Class[]{View.class}, VhHomeTabExpandShrinkBinding.class);
        if (result.isSupported) {
            return (VhHomeTabExpandShrinkBinding) result.result;
        }
        // 视图绑定
        // 图标
        ImageView imgIcon = rootView.findViewById(R.id.imgIcon);
        // Lookups run in order and stop at the first missing view, so the NullPointerException
        // names only that id, imgIcon before tvTitle.
        if (imgIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgIcon"));
        }
        // 标题
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new VhHomeTabExpandShrinkBinding((LinearLayout) rootView, imgIcon, tvTitle);
    }
}
