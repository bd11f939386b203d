/*
 * Gives typed access to an image and a title TextView inside a RelativeLayout; bind finds both in
 * an already inflated root and wraps them.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhFirstHomeGuideRoleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView imgRole;
    @NonNull
    public final TextView tvTitle;
    private VhFirstHomeGuideRoleBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgRole, 
            @NonNull TextView tvTitle
    ) {
        this.imgRole = imgRole;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VhFirstHomeGuideRoleBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23684, new Class[]{View.class}, VhFirstHomeGuideRoleBinding.class);
        if (result.isSupported) {
            return (VhFirstHomeGuideRoleBinding) result.result;
        }
        // 视图绑定
        // 角色图片
        ImageView imgRole = rootView.findViewById(R.id.imgRole);
        // Lookups run in order and stop at the first missing view, so the NullPointerException
        // names only that id, imgRole before tvTitle.
        if (imgRole == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgRole"));
        }
        // 标题
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new VhFirstHomeGuideRoleBinding((RelativeLayout) rootView, imgRole, tvTitle);
    }
}
