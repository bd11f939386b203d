/*
 * An image view that can pulse in scale and that reports press down, press up and press duration
 * to a TouchListener. The intercept flag chooses what happens on finger-down. When it is set, the
 * press is just consumed. When it is clear, the press start time is recorded and
 * onPressIntercepted fires. The enabled field mirrors setEnabled, so a disabled view reports
 * nothing to the listener.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class SpeakImageView extends AppCompatImageView {
    private long pressStartTime;
    private boolean intercept = true;
    private boolean enabled = true;
    private TouchListener touchListener;
    private ValueAnimator pulseAnimator;

    public SpeakImageView(Context context) {
        this(context, null);
    }

    public SpeakImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startPulse() {
        if (pulseAnimator == null) {
            // The animator is built once and reused: scale runs from 1 to 1.05 in 400 ms and back
            // again, forever, so one grow-and-shrink cycle takes 800 ms.
            pulseAnimator = ValueAnimator.ofFloat(1f, 1.05f).setDuration(400);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    setScaleX(value);
                    setScaleY(value);
                }
            });
        }

        pulseAnimator.start();
    }

    /**
     * Cancel stops the scale at its current value and keeps the animator, so a later startPulse
     * restarts it without rebuilding it.
     */
    public void pausePulse() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    public void stopPulse() {
        if (pulseAnimator != null) {
            pulseAnimator.addUpdateListener(null);
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handling runs first, even when disabled, and its result is returned on every
        // path that falls through.
        boolean flag = super.onTouchEvent(event);

        if (!enabled) {
            return flag;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onPressDown();
                }
                // In intercept mode the press start time is left unchanged, so the duration passed
                // to onPressUp describes this press only when intercept is clear; the listener
                // also receives the flag.
                if (intercept) {
                    return true;
                } else {
                    // The down event is consumed only when a listener exists; without one it falls
                    // through to the base result.
                    pressStartTime = System.currentTimeMillis();
                    if (touchListener != null) {
                        touchListener.onPressIntercepted();
                        return true;
                    }
                }
                break;
            // Up and cancel are reported the same way, so the listener cannot tell a release from
            // an interruption.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.onPressUp(
                            intercept, System.currentTimeMillis() - pressStartTime
                    );
                }
        }

        return flag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    public void setImageTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public void setIntercept(boolean flag) {
        this.intercept = flag;
    }

    public interface TouchListener {
        void onPressDown();
        void onPressUp(boolean intercepted, long pressedMillisecond);
        void onPressIntercepted();
    }
}
