/*
 * LayerDrawable whose setTint, setTintList and setColorFilter(int, Mode) overrides have empty
 * bodies. Those calls therefore have no effect, and the layers keep their own colours.
 */
package com.fz.module.dub.common.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.meituan.robust.ChangeQuickRedirect;

public class TabLayerDrawable extends LayerDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabLayerDrawable(Drawable[] layers) {
        super(layers);
    }

    @Override
    public void setTint(int tint) {

    }

    @Override
    public void setTintList(ColorStateList tint) {

    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {

    }
}
