/*
 * Page transformer that rotates each page about its bottom centre in proportion to its position.
 */
package com.sylanix.library.mvp.bookreadfollow.customview;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MAX = 15.0f;

    @Override
    protected void onTransform(View view, float position) {
        float width = view.getWidth();
        float height = view.getHeight();
        // The two negatives cancel, so rotation is 18.75 degrees per unit of position; position
        // 0.5 gives 9.375.
        float rotation = -ROT_MAX * position * -1.25f;

        view.setPivotX(width * 0.5f);
        view.setPivotY(height);
        view.setRotation(computeRotation(rotation));

    }

    private float computeRotation(float rotation){
        // Magnitudes under one degree truncate toward zero, so 0.75 becomes 0.
        if (Math.abs(rotation) < ROT_MAX / 15f) {
            rotation = (int) rotation;
        }
        return rotation;
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

}
