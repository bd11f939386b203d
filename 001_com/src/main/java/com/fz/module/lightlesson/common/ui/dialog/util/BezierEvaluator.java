/*
 * Computes points on a cubic Bezier curve for Android property animation. The animator passes a
 * fraction from 0 to 1 and the start and end points, and the two control points fixed at
 * construction bend the path between them.
 */
package com.fz.module.lightlesson.common.ui.dialog.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔运算器
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    /**
     * The curve weights start, controlPoint1, controlPoint2 and end by (1-t)^3, 3t(1-t)^2,
     * 3t^2(1-t) and t^3. At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, so start (0,0),
     * controls (0,100) and (100,100), and end (100,0) give (50,75). Each call returns a new
     * PointF.
     */
    public PointF interpolate(float fraction, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        pointF.x = startValue.x * (1 - fraction) * (1 - fraction) * (1 - fraction) +
                3 * controlPoint1.x * fraction * (1 - fraction) * (1 - fraction) +
                3 * controlPoint2.x * fraction * fraction * (1 - fraction) +
                endValue.x * fraction * fraction * fraction;

        pointF.y = startValue.y * (1 - fraction) * (1 - fraction) * (1 - fraction) +
                3 * controlPoint1.y * fraction * (1 - fraction) * (1 - fraction) +
                3 * controlPoint2.y * fraction * fraction * (1 - fraction) +
                endValue.y * fraction * fraction * fraction;
        return pointF;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        return interpolate(fraction, startValue, endValue);
    }
}
