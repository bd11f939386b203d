/*
 * Gives a view a rounded-rectangle outline with a fixed corner radius, sized from the view's
 * globally visible rect moved to the origin. Below API 21 the outline is left untouched.
 */
package com.fz.module.maincourse.common.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundViewOutlineProvider extends ViewOutlineProvider {
    private float radius;

    public RoundViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // If the view is partly off screen or clipped, only its visible width and height are used.
        Rect selfRect = new Rect(0, 0, rect.right - rect.left, rect.bottom - rect.top);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outline.setRoundRect(selfRect, radius);
        }
    }
}
