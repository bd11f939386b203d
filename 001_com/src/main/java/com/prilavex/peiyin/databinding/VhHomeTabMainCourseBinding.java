/*
 * Gives typed access to five views of a ConstraintLayout card: three ImageViews and two TextViews.
 * bind looks up six views in a fixed order from an already inflated root and throws a
 * NullPointerException naming the first missing id. tvNormalStart is required by that check but
 * has no field, because the constructor stores only the other five.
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

public final class VhHomeTabMainCourseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView imgMediaCover;
    @NonNull
    public final ImageView imgMediaCoverSmall;
    @NonNull
    public final ImageView imgMediaMenu;
    @NonNull
    public final TextView tvMediaTag;
    @NonNull
    public final TextView tvMediaTitle;
    /**
     * Takes the root and the six views in bind's lookup order; neither the root nor tvNormalStart
     * is kept in a field.
     */
    private VhHomeTabMainCourseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgMediaCover, 
            @NonNull ImageView imgMediaCoverSmall, 
            @NonNull ImageView imgMediaMenu, 
            @NonNull TextView tvMediaTag, 
            @NonNull TextView tvMediaTitle, 
            @NonNull TextView tvNormalStart
    ) {
        this.imgMediaCover = imgMediaCover;
        this.imgMediaCoverSmall = imgMediaCoverSmall;
        this.imgMediaMenu = imgMediaMenu;
        this.tvMediaTag = tvMediaTag;
        this.tvMediaTitle = tvMediaTitle;
    }

    @NonNull
    public static VhHomeTabMainCourseBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and no lookup is
        // made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23708, new Class[]{View.class}, VhHomeTabMainCourseBinding.class);
        if (result.isSupported) {
            return (VhHomeTabMainCourseBinding) result.result;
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
        // 菜单
        ImageView imgMediaMenu = rootView.findViewById(R.id.imgMediaMenu);
        if (imgMediaMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgMediaMenu"));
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
        // Removing tvNormalStart from the layout makes bind throw here, even though callers get no
        // field for it.
        TextView tvNormalStart = rootView.findViewById(R.id.tvNormalStart);
        if (tvNormalStart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvNormalStart"));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException; the three
        // ImageView arguments share a type, so their order must match the constructor's.
        return new VhHomeTabMainCourseBinding((ConstraintLayout) rootView, imgMediaCover, imgMediaCoverSmall, imgMediaMenu, tvMediaTag, tvMediaTitle, tvNormalStart);
    }
}
