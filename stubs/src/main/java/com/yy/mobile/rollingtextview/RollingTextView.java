// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): a text view whose characters roll from the old text
// to the new one through the added character orders, over the animation duration.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends TextView {
    private final List<String> charOrders = new ArrayList<>();
    private CharOrderStrategy charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN);
    private long animationDuration = 750L;
    private Interpolator animationInterpolator = new LinearInterpolator();
    private ValueAnimator animator;
    private CharSequence targetText = "";

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCharOrder(CharSequence orderList) {
        charOrders.add(orderList.toString());
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animationInterpolator = interpolator;
    }

    public void setText(CharSequence text, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        String from = getText().toString();
        String to = text.toString();
        targetText = text;
        if (!animate || from.equals(to)) {
            setText(text);
            return;
        }
        // Right-aligned, as digits of a number: each column rolls from its old to its new character.
        int length = Math.max(from.length(), to.length());
        final List<String> columns = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            int fi = from.length() - length + i;
            int ti = to.length() - length + i;
            char f = fi >= 0 ? from.charAt(fi) : 0;
            char t = ti >= 0 ? to.charAt(ti) : 0;
            columns.add(rollOf(f, t));
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            StringBuilder shown = new StringBuilder();
            for (String column : columns) {
                if (column.isEmpty()) {
                    continue;
                }
                // Each frame shows whole characters only, picked by rounding progress along each
                // column, and is set as plain TextView text; the library's RollingTextView draws
                // its columns itself and scrolls them smoothly between characters.
                char c = column.charAt(Math.min(column.length() - 1, (int) (progress * (column.length() - 1) + 0.5f)));
                if (c != 0) {
                    shown.append(c);
                }
            }
            setText(progress >= 1f ? targetText : shown);
        });
        animator.start();
    }

    // The characters one column shows while rolling from f to t (0 meaning no character).
    private String rollOf(char f, char t) {
        for (String order : charOrders) {
            int fi = f == 0 ? 0 : order.indexOf(f);
            int ti = t == 0 ? 0 : order.indexOf(t);
            if (fi >= 0 && ti >= 0) {
                String steps = charStrategy.findCharOrder(order, f == 0 ? order.charAt(0) : f, t == 0 ? order.charAt(0) : t);
                if (f == 0) {
                    steps = "\0" + steps;
                }
                if (t == 0) {
                    steps = steps + "\0";
                }
                return steps;
            }
        }
        return t == 0 ? "\0" : String.valueOf(t);
    }
}
