/*
 * Gives typed access to seven views of a ConstraintLayout row: a divider, cover and menu images, a
 * LinearLayout, a ProgressBarTextView and two TextViews. bind looks up eight views in a fixed
 * order from an already inflated root. It throws a NullPointerException naming the first id it
 * cannot find, and otherwise passes them all to the private constructor. The divider id is read
 * from the R class imported at the top, while every other id is qualified with the app's own R
 * class.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.ui.view.ProgressBarTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.imlib.R;

public final class VhHomeTabCommonCompletedPlanBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imgCover;
    @NonNull
    public final ImageView imgMenu;
    @NonNull
    public final LinearLayout layoutCompleted;
    @NonNull
    public final ProgressBarTextView proTv;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTitle;
    private VhHomeTabCommonCompletedPlanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider, 
            @NonNull ImageView imgCover, 
            @NonNull ImageView imgExcellent, 
            @NonNull ImageView imgMenu, 
            @NonNull LinearLayout layoutCompleted, 
            @NonNull ProgressBarTextView proTv, 
            @NonNull TextView tvState, 
            @NonNull TextView tvTitle
    ) {
        this.divider = divider;
        this.imgCover = imgCover;
        this.imgMenu = imgMenu;
        this.layoutCompleted = layoutCompleted;
        this.proTv = proTv;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VhHomeTabCommonCompletedPlanBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23696, new Class[]{View.class}, VhHomeTabCommonCompletedPlanBinding.class);
        if (result.isSupported) {
            return (VhHomeTabCommonCompletedPlanBinding) result.result;
        }
        // 视图绑定
        // divider
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("divider"));
        }
        // 封面
        ImageView imgCover = rootView.findViewById(com.prilavex.peiyin.R.id.imgCover);
        if (imgCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgCover"));
        }
        // imgExcellent must be present for bind to succeed, although the binding keeps no field
        // for it.
        ImageView imgExcellent = rootView.findViewById(com.prilavex.peiyin.R.id.imgExcellent);
        if (imgExcellent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgExcellent"));
        }
        // 菜单
        ImageView imgMenu = rootView.findViewById(com.prilavex.peiyin.R.id.imgMenu);
        if (imgMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgMenu"));
        }
        // 已完成
        LinearLayout layoutCompleted = rootView.findViewById(com.prilavex.peiyin.R.id.layoutCompleted);
        if (layoutCompleted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutCompleted"));
        }
        // 进度
        ProgressBarTextView proTv = rootView.findViewById(com.prilavex.peiyin.R.id.proTv);
        if (proTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("proTv"));
        }
        // 状态
        TextView tvState = rootView.findViewById(com.prilavex.peiyin.R.id.tvState);
        if (tvState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvState"));
        }
        // 标题
        TextView tvTitle = rootView.findViewById(com.prilavex.peiyin.R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }
        // Arguments must follow the constructor's parameter order; several share the ImageView or
        // TextView type, so a swap would still compile and bind the wrong view.
        return new VhHomeTabCommonCompletedPlanBinding((ConstraintLayout) rootView, divider, imgCover, imgExcellent, imgMenu, layoutCompleted, proTv, tvState, tvTitle);
    }
}
