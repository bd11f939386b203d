/*
 * Gives typed access to the views of a card laid out in a ConstraintLayout. bind looks up sixteen
 * views by id in a fixed order from an already inflated root, stops with a NullPointerException
 * naming the first missing id, and hands all of them to the private constructor. The constructor
 * keeps eleven of them as public fields. imgMediaGauss, layoutMedia, layoutMediaGauss,
 * layoutNormal and tvNormalStart must exist for bind to succeed but have no field here. The root
 * itself must be a ConstraintLayout, or the final cast fails.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.ui.view.ProgressBarTextView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhHomeTabCommonPlanBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView imgMediaCover;
    @NonNull
    public final ImageView imgMediaCoverSmall;
    @NonNull
    public final ImageView imgMediaMenu;
    /**
     * The only container among the fields; its id must resolve to a FrameLayout, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout layoutMediaVideo;
    /**
     * Typed as ProgressBarTextView, so the view behind proTvMedia must be that class or a subclass
     * of it.
     */
    @NonNull
    public final ProgressBarTextView proTvMedia;
    @NonNull
    public final TextView tvMediaState;
    @NonNull
    public final TextView tvMediaTag;
    @NonNull
    public final TextView tvMediaTitle;
    @NonNull
    public final TextView tvNormalSubtitle1;
    @NonNull
    public final TextView tvNormalSubtitle2;
    @NonNull
    public final TextView tvNormalTitle;
    /**
     * Parameters follow the lookup order in bind, after the root; only the views assigned below
     * become fields of the binding.
     */
    private VhHomeTabCommonPlanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgMediaCover, 
            @NonNull ImageView imgMediaCoverSmall, 
            @NonNull ImageView imgMediaGauss, 
            @NonNull ImageView imgMediaMenu, 
            @NonNull ConstraintLayout layoutMedia, 
            @NonNull ConstraintLayout layoutMediaGauss, 
            @NonNull FrameLayout layoutMediaVideo, 
            @NonNull ConstraintLayout layoutNormal, 
            @NonNull ProgressBarTextView proTvMedia, 
            @NonNull TextView tvMediaState, 
            @NonNull TextView tvMediaTag, 
            @NonNull TextView tvMediaTitle, 
            @NonNull TextView tvNormalStart, 
            @NonNull TextView tvNormalSubtitle1, 
            @NonNull TextView tvNormalSubtitle2, 
            @NonNull TextView tvNormalTitle
    ) {
        this.imgMediaCover = imgMediaCover;
        this.imgMediaCoverSmall = imgMediaCoverSmall;
        this.imgMediaMenu = imgMediaMenu;
        this.layoutMediaVideo = layoutMediaVideo;
        this.proTvMedia = proTvMedia;
        this.tvMediaState = tvMediaState;
        this.tvMediaTag = tvMediaTag;
        this.tvMediaTitle = tvMediaTitle;
        this.tvNormalSubtitle1 = tvNormalSubtitle1;
        this.tvNormalSubtitle2 = tvNormalSubtitle2;
        this.tvNormalTitle = tvNormalTitle;
    }

    @NonNull
    public static VhHomeTabCommonPlanBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23700, new Class[]{View.class}, VhHomeTabCommonPlanBinding.class);
        if (result.isSupported) {
            return (VhHomeTabCommonPlanBinding) result.result;
        }
        // 视图绑定
        // 封面
        ImageView imgMediaCover = rootView.findViewById(R.id.imgMediaCover);
        // Each check throws before any later lookup runs, so when several ids are absent only the
        // first one in this order is reported.
        if (imgMediaCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgMediaCover"));
        }
        // 封面小图
        ImageView imgMediaCoverSmall = rootView.findViewById(R.id.imgMediaCoverSmall);
        if (imgMediaCoverSmall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgMediaCoverSmall"));
        }
        // Removing imgMediaGauss from the layout makes bind throw here, although the binding has
        // no field for it.
        ImageView imgMediaGauss = rootView.findViewById(R.id.imgMediaGauss);
        if (imgMediaGauss == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgMediaGauss"));
        }
        // 菜单
        ImageView imgMediaMenu = rootView.findViewById(R.id.imgMediaMenu);
        if (imgMediaMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgMediaMenu"));
        }
        // layoutMedia and layoutMediaGauss are read as ConstraintLayout, so a different view type
        // with either id fails the cast on assignment.
        ConstraintLayout layoutMedia = rootView.findViewById(R.id.layoutMedia);
        if (layoutMedia == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutMedia"));
        }
        ConstraintLayout layoutMediaGauss = rootView.findViewById(R.id.layoutMediaGauss);
        if (layoutMediaGauss == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutMediaGauss"));
        }
        // 视频布局
        FrameLayout layoutMediaVideo = rootView.findViewById(R.id.layoutMediaVideo);
        if (layoutMediaVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutMediaVideo"));
        }
        // Normal
        ConstraintLayout layoutNormal = rootView.findViewById(R.id.layoutNormal);
        // layoutNormal is likewise required and typed as ConstraintLayout without becoming a
        // field.
        if (layoutNormal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutNormal"));
        }
        // 进度
        ProgressBarTextView proTvMedia = rootView.findViewById(R.id.proTvMedia);
        if (proTvMedia == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("proTvMedia"));
        }
        // 状态
        TextView tvMediaState = rootView.findViewById(R.id.tvMediaState);
        if (tvMediaState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvMediaState"));
        }
        TextView tvMediaTag = rootView.findViewById(R.id.tvMediaTag);
        if (tvMediaTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvMediaTag"));
        }
        // 媒体标题
        TextView tvMediaTitle = rootView.findViewById(R.id.tvMediaTitle);
        if (tvMediaTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvMediaTitle"));
        }
        // tvNormalStart is required too; like the other views without fields, it is passed to the
        // constructor and not stored there.
        TextView tvNormalStart = rootView.findViewById(R.id.tvNormalStart);
        if (tvNormalStart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvNormalStart"));
        }
        TextView tvNormalSubtitle1 = rootView.findViewById(R.id.tvNormalSubtitle1);
        if (tvNormalSubtitle1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvNormalSubtitle1"));
        }
        TextView tvNormalSubtitle2 = rootView.findViewById(R.id.tvNormalSubtitle2);
        if (tvNormalSubtitle2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvNormalSubtitle2"));
        }
        // Normal
        TextView tvNormalTitle = rootView.findViewById(R.id.tvNormalTitle);
        if (tvNormalTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvNormalTitle"));
        }
        // The sixteen arguments must stay in the constructor's order; many share the ImageView,
        // ConstraintLayout or TextView type, so a swap would compile and bind the wrong view.
        return new VhHomeTabCommonPlanBinding((ConstraintLayout) rootView, imgMediaCover, imgMediaCoverSmall, imgMediaGauss, imgMediaMenu, layoutMedia, layoutMediaGauss, layoutMediaVideo, layoutNormal, proTvMedia, tvMediaState, tvMediaTag, tvMediaTitle, tvNormalStart, tvNormalSubtitle1, tvNormalSubtitle2, tvNormalTitle);
    }
}
