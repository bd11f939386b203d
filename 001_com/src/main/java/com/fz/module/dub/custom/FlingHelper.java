/*
 * Converts between a fling velocity and the distance it travels under a spline deceleration model,
 * scaled by screen density and the system scroll friction. getFlingDistance maps a velocity to a
 * distance, and getFlingDuration applies the inverse formula, returning an int velocity magnitude.
 * The density coefficient is a static field that the constructor sets, so an instance must be
 * created before either method is used.
 */
package com.fz.module.dub.custom;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingHelper {
    private static float deceleration = (float) (Math.log(0.78) / Math.log(0.9));//是一个常数

    private static float scrollFriction = ViewConfiguration.getScrollFriction();
    private static float physicalCoefficient;

    public FlingHelper(Context context) {
        physicalCoefficient = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * 0.84f;
    }

    /**
     * A velocity of 0 makes this negative infinity, so getFlingDistance returns 0; the sign of the
     * velocity is ignored.
     */
    private double getDecelerationLog(int velocity) {
        return Math.log(Math.abs(velocity) * 0.35f / (scrollFriction * physicalCoefficient));
    }

    public double getFlingDistance(int velocity) {  //获取抛物距离
        double decelMinusOne = deceleration - 1.0;
        return scrollFriction * physicalCoefficient * Math.exp(getDecelerationLog(velocity) * (deceleration / decelMinusOne));
    }

    private double getDecelerationFromDistance(double distance) {
        double a = scrollFriction * physicalCoefficient;
        return (deceleration - 1.0) * Math.log((distance) / a) / (deceleration);
    }

    /**
     * Solves the distance formula for velocity: a distance of 0 gives 0, and a negative distance
     * makes the logarithm NaN, which the int cast turns into 0.
     */
    public int getFlingDuration(double distance) {  //根据抛物距离反推初速度
        return Math.abs((int) (Math.exp(getDecelerationFromDistance(distance)) * scrollFriction * physicalCoefficient / 0.35f));
    }

}
