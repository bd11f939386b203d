/*
 * Gives typed access to the tvShare TextView of a ConstraintLayout. bind also requires an imgEmpty
 * ImageView and a tvChickenSoup TextView to exist, but the constructor keeps only tvShare.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhHomeTabPlanAllCompletedBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView tvShare;
    private VhHomeTabPlanAllCompletedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgEmpty, 
            @NonNull TextView tvChickenSoup, 
            @NonNull TextView tvShare
    ) {
        this.tvShare = tvShare;
    }

    @NonNull
    public static VhHomeTabPlanAllCompletedBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23712, new Class[]{View.class}, VhHomeTabPlanAllCompletedBinding.class);
        if (result.isSupported) {
            return (VhHomeTabPlanAllCompletedBinding) result.result;
        }
        // 视图绑定
        // 空
        ImageView imgEmpty = rootView.findViewById(R.id.imgEmpty);
        if (imgEmpty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgEmpty"));
        }
        // 文字
        TextView tvChickenSoup = rootView.findViewById(R.id.tvChickenSoup);
        if (tvChickenSoup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvChickenSoup"));
        }
        // 分享
        TextView tvShare = rootView.findViewById(R.id.tvShare);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvShare"));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new VhHomeTabPlanAllCompletedBinding((ConstraintLayout) rootView, imgEmpty, tvChickenSoup, tvShare);
    }
}
