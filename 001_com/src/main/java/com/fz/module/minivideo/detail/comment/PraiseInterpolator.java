/*
 * Returns animation progress unchanged, a linear timing curve, offered as one shared INSTANCE
 * because the constructor is private.
 */
package com.fz.module.minivideo.detail.comment;

import android.animation.TimeInterpolator;

public final class PraiseInterpolator implements TimeInterpolator {
    public static final PraiseInterpolator INSTANCE = new PraiseInterpolator();

    private PraiseInterpolator() {}

    @Override
    public final float getInterpolation(float input)
    {
        return input;
    }
}
