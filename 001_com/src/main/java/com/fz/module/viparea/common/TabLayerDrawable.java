package com.fz.module.viparea.common;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Layer drawable that ignores tint and color filter changes.
 */
public class TabLayerDrawable extends LayerDrawable {

    /**
     * Tint and color filter calls are ignored so each layer keeps its own colors, even when the
     * tab applies tinting.
     */
    public TabLayerDrawable(Drawable[] layers) {
        super(layers);
    }

    @Override
    public void setTint(int tintColor) {
        // do nothing
    }

    @Override
    public void setTintList(ColorStateList tint) {
        // do nothing
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        // do nothing
    }
}
