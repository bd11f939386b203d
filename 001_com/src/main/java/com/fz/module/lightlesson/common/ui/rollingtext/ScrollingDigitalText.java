/*
 * Animates a text view's number from a start value to an end value, showing prefix + number +
 * postfix on every frame. animateBetween stores both bounds and cancels the previous animator. It
 * then either runs startAnimation, when the end is not below the start, or shows the end text at
 * once. startAnimation interpolates BigDecimal values through BigDecimalEvaluator with an
 * accelerate-decelerate curve, and formatNumber renders each frame as a whole number. Duration is
 * read when an animation starts, while prefix and postfix are read on each frame, so set them
 * before calling animateBetween or setNumberString.
 */
package com.fz.module.lightlesson.common.ui.rollingtext;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public class ScrollingDigitalText extends AppCompatTextView {
    /**
     * Lower bound of the next animation; animateBetween overwrites it on every call.
     */
    private String startNumber = "0";
    private String endNumber;
    /**
     * Animation length in milliseconds (2000 is 2 s). startAnimation reads it, so a change only
     * affects animations started later.
     */
    private long duration = 2000;
    /**
     * Last animator started, kept so the next animateBetween can cancel it; it is not cleared when
     * the animation ends.
     */
    private ValueAnimator currentAnimator;
    private String prefix = "";
    private String postfix = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScrollingDigitalText(Context context) {
        super(context);
    }

    public ScrollingDigitalText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both bounds must parse as BigDecimal; animateBetween only calls this after isIncreasing has
     * parsed them successfully.
     */
    private void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7723,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Parsing the bounds as BigDecimal keeps long or fractional number strings exact while
        // they are interpolated.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(startNumber), new BigDecimal(endNumber));
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7727, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                BigDecimal animatedValue = (BigDecimal) animation.getAnimatedValue();

                // prefix and postfix are read here on every frame, so changing them mid-animation
                // shows up on the next frame.
                setText(prefix + formatNumber(animatedValue) + postfix);
            }
        });
        valueAnimator.start();
        currentAnimator = valueAnimator;

    }

    /**
     * Takes effect on the next animation only; a running animator keeps its length.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Always counts up from zero, e.g. "128" animates 0 → 128 and "-5" is shown directly as "-5"
     * because it is below zero.
     */
    public void setNumberString(String numberString) {
        if (PatchProxy.proxy(new Object[]{numberString}, this, changeQuickRedirect, false, 7721, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        animateBetween("0", numberString);
    }

    /**
     * 设置后缀字符串
     */
    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    /**
     * 设置前缀字符串
     */
    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Returns true only when both strings parse as BigDecimal and end >= start: ("5","5") gives
     * true, ("10","3") false, and ("abc","1") false via the catch.
     */
    private boolean isIncreasing(String startNumber, String endNumber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startNumber, endNumber}, this, changeQuickRedirect, false, 7725,
                new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            new BigInteger(startNumber);
            new BigInteger(endNumber);
        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BigDecimal start = new BigDecimal(startNumber);
            BigDecimal end = new BigDecimal(endNumber);
            // compareTo ignores scale, so "1.0" to "1" counts as equal and therefore increasing.
            if (end.compareTo(start) >= 0) {
                return true;
            }
        }catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Stores both bounds for startAnimation to read. Each call cancels any earlier animator before
     * starting a new one or showing the end text.
     */
    public  void animateBetween(String start, String end) {
        if (PatchProxy.proxy(new Object[]{start, end}, this, changeQuickRedirect, false, 7722, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.startNumber = start;
        this.endNumber = end;
        // Cancelling first stops an old animator from writing stale frames over the new text.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        if (isIncreasing(start, end)) {
            startAnimation();
        }else {
            // Decreasing or unparsable input skips animation and shows end exactly as given,
            // without formatNumber's rounding; e.g. ("10","3") shows prefix + "3" + postfix.
            setText(prefix + end + postfix);
        }
    }

    /**
     * Linear interpolation start + (end − start) × fraction on BigDecimal values. The easing is
     * already applied to fraction by the animator's interpolator.
     */
    public static class BigDecimalEvaluator implements TypeEvaluator {
        public static ChangeQuickRedirect changeQuickRedirect;

        BigDecimalEvaluator() {}

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(fraction), startValue, endValue}, this, changeQuickRedirect, false, 7728,
                    new Class[]{Float.TYPE, Object.class, Object.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }

            BigDecimal startValue2 = (BigDecimal) startValue;
            BigDecimal endValue2 = (BigDecimal) endValue;
            // The float passes through its string form so the BigDecimal holds its printed digits,
            // e.g. 0.25f becomes 0.25; with start 0 and end 200 the result is 50.
            BigDecimal multiply = new BigDecimal(fraction + "");
            return endValue2.subtract(startValue2).multiply(multiply).add(startValue2);

        }


    }

    private String formatNumber(BigDecimal origin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{origin}, this, changeQuickRedirect, false, 7724, new Class[]{BigDecimal.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pattern "#" drops all decimals and uses no grouping. DecimalFormat rounds HALF_EVEN by
        // default, so 12.5 shows "12" and 13.5 shows "14".
        DecimalFormat format = new DecimalFormat("#");
        String str = format.format(origin);
        return str;
    }
}
