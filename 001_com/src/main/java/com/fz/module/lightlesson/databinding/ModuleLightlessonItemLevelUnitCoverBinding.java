/*
 * Binds the level-unit cover layout, whose root must be a FrameLayout, and exposes only its cover
 * image.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLightlessonItemLevelUnitCoverBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgCover;

    private ModuleLightlessonItemLevelUnitCoverBinding(FrameLayout rootView, ImageView imgCover) {
        this.imgCover = imgCover;
    }

    public static ModuleLightlessonItemLevelUnitCoverBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8323, new Class[]{View.class}, ModuleLightlessonItemLevelUnitCoverBinding.class);
        if (proxy.isSupported) {
            return (ModuleLightlessonItemLevelUnitCoverBinding) proxy.result;
        }
        // Looked up under the given view; findViewById also checks the view itself.
        ImageView imageView = (ImageView) view.findViewById(R.id.img_cover);
        if (imageView != null) {
            // The root cast throws ClassCastException if the view is not a FrameLayout.
            return new ModuleLightlessonItemLevelUnitCoverBinding((FrameLayout) view, imageView);
        }
        // Thrown when img_cover is absent; the message names imgCover.
        throw new NullPointerException("Missing required view with ID: ".concat("imgCover"));
    }
}
