package com.fz.module.maincourse.moreMainCourse;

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
     * Only these two overloads are ignored. setTintList and setColorFilter(ColorFilter) still
     * behave as in LayerDrawable.
     */
    public void setTint(int tint) {
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
    }
}
