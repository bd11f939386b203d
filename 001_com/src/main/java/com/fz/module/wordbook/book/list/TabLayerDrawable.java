/*
 * Layer drawable that ignores tint and color-filter requests made through these three overrides,
 * so its layers keep their own colors.
 */
package com.fz.module.wordbook.book.list;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 *@desc TabLayerDrawable
 */

public class TabLayerDrawable extends LayerDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabLayerDrawable(Drawable[] layers) {
        super(layers);
    }

    /**
     * Empty body, so a single tint color is dropped as well.
     */
    @Override
    public void setTint(int tintColor) {

    }

    @Override
    public void setTintList(ColorStateList tint) {
        //不处理
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        //不处理
    }
}
