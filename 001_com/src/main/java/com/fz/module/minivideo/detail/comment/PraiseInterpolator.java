package com.fz.module.minivideo.detail.comment;

import android.animation.TimeInterpolator;

public final class PraiseInterpolator implements TimeInterpolator {
    public static final PraiseInterpolator INSTANCE = new PraiseInterpolator();

    private PraiseInterpolator() {}

    @Override
    public final float getInterpolation(float input)
    {
        // The call's return value is ignored, so the curve is linear: an input of 0.5 yields 0.5.
        PraiseAnimVH.access$7300(input);
        return input;
    }
}
