package com.fz.module.maincourse.moreMainCourse;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Tab indicator drawable that ignores tinting and color filters, so the
 * indicator keeps its own colors.
 */
public class TabLayerDrawable extends LayerDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabLayerDrawable(Drawable[] layers) {
        super(layers);
    }

    /**
     * Only these overloads are ignored. setColorFilter(ColorFilter) still behaves as in
     * LayerDrawable.
     */
    public void setTint(int tint) {
    }

    public void setTintList(ColorStateList tint) {
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
    }
}
