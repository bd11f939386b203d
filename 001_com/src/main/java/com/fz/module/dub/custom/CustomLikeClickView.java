/*
 * Wraps its children and, while enabled through setIsShow, turns a quick second tap into a
 * floating heart animation plus a callback. dispatchTouchEvent times each ACTION_DOWN against the
 * previous one. A gap under 300 ms adds a temporary ImageView at the touch point, plays a set of
 * property animations built by the static factory methods, and removes the view when the set ends.
 * That down and its following ACTION_UP are consumed, so children do not receive them. While
 * disabled, every event goes to the normal dispatch.
 */
package com.fz.module.dub.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fz.module.dub.R;

import java.util.Random;

public class CustomLikeClickView extends RelativeLayout {
    private Context context;

    private Callback callback;
    /**
     * Tilt angles in degrees; each heart gets one of them at random.
     */
    float[] rotationOffsets = new float[]{-30f, -20f, 0f, 20f, 30f};
    /**
     * Time of the previous ACTION_DOWN in ms; starting at 0 means the first tap never counts as a
     * double tap.
     */
    private long lastClickTime = 0;

    public interface Callback {
        void onClick();
    }

    public CustomLikeClickView(Context context) {
        super(context);
        setContext(context);
    }

    public CustomLikeClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public CustomLikeClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    private boolean isShow = false;
    /**
     * Set when a double tap is handled so that the ACTION_UP that follows is consumed instead of
     * reaching children that never saw the matching down.
     */
    private boolean ignoreNextTouch = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isShow){
            return super.dispatchTouchEvent(event);
        }else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    long clickTime = System.currentTimeMillis();
                    // Updated on every down, so in a burst of taps each one within 300 ms of the
                    // one before spawns its own heart.
                    long durationTime = clickTime - lastClickTime;
                    lastClickTime = clickTime;
                    if (durationTime < 300) {
                        int height = 300;
                        int width = 300;
                        final ImageView view = new ImageView(context);
                        RelativeLayout.LayoutParams layoutParamsss = new RelativeLayout.LayoutParams(width,
                                height);
                        // Places the 300x300 px heart centered horizontally on the touch with its
                        // bottom edge at the touch point, e.g. a tap at (400, 900) gives margins
                        // of 250 and 600.
                        layoutParamsss.leftMargin = (int) event.getX() - width / 2;
                        layoutParamsss.topMargin = (int) event.getY() - height;
                        view.setImageDrawable(getResources().getDrawable(R.mipmap.module_dub_img_zan_2));
                        view.setLayoutParams(layoutParamsss);
                        addView(view);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // The set starts all animators together, so each delay counts from the
                        // start of the set. The heart pops from 2x to 0.9x and fades in over the
                        // first 100 ms, then settles to 1x from 150 to 200 ms. From 400 ms it
                        // fades out by 700, grows to 3x by 1100 and rises 600 px by 1200, when the
                        // set ends.
                        ValueAnimator animator2222 = createPropertyAnimator(view, "scaleX", 2.0f, 0.9f, 100, 0);
                        ValueAnimator animator222 = createPropertyAnimator(view, "scaleY", 2.0f, 0.9f, 100, 0);
                        // A zero-duration rotation with a single value jumps straight to the
                        // chosen tilt.
                        ValueAnimator animator2 = createRotationAnimator(view, 0, 0, rotationOffsets[new Random().nextInt(rotationOffsets.length)]);
                        ValueAnimator animator11 = createAlphaAnimator(view, 0.0f, 1f, 100, 0);
                        ValueAnimator animator1 = createPropertyAnimator(view, "scaleX", 0.9f, 1.0f, 50, 100 + 50);
                        ValueAnimator animator12 = createPropertyAnimator(view, "scaleY", 0.9f, 1.0f, 50, 100 + 50);
                        ValueAnimator animator3 = createTranslationYAnimator(view, 0.0f, -600.0f, 800, 100 + 300);
                        ValueAnimator animator4 = createAlphaAnimator(view, 1.0f, 0.0f, 300, 400);
                        ValueAnimator animator5 = createPropertyAnimator(view, "scaleX", 1.0f, 3.0f, 700, 400);
                        ValueAnimator animator6 = createPropertyAnimator(view, "scaleY", 1.0f, 3.0f, 700, 400);
                        animatorSet.play(animator2222)
                                .with(animator222)
                                .with(animator2)
                                .with(animator11)
                                .with(animator1)
                                .with(animator12)
                                .with(animator3)
                                .with(animator4)
                                .with(animator5)
                                .with(animator6);
                        animatorSet.start();
                        // The listener is added after start(), but the set runs on later animation
                        // frames, so its end is still reported. removeViewInLayout detaches the
                        // heart without requesting a new layout pass.
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                removeViewInLayout(view);
                            }
                        });
                        if (callback != null) {
                            callback.onClick();
                        }
                        ignoreNextTouch = true;
                        return true;
                    }
                // A down that is not a double tap has no break and runs into this case: it clears
                // and consumes a pending ignoreNextTouch, and otherwise breaks out to the normal
                // dispatch.
                case MotionEvent.ACTION_UP:
                    if (ignoreNextTouch) {
                        ignoreNextTouch = false;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                default:
                    break;
            }

            return super.dispatchTouchEvent(event);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setIsShow(boolean isShow){
        this.isShow = isShow;
    }

    /**
     * These factory methods build linear ObjectAnimators on a named float property; inside a set,
     * the start delay is measured from the start of the set.
     */
    public static ObjectAnimator createTranslationYAnimator(View view, float start, float end, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createPropertyAnimator(View view, String property, float start, float end, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createAlphaAnimator(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Takes the rotation values as varargs, and a single value animates from the view's current
     * rotation to that value. The anonymous interpolator returns its input, so this animator is
     * also linear.
     */
    public static ObjectAnimator createRotationAnimator(View target, long duration, long startDelay, float... value){
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "rotation", value);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        anim.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return anim;
    }
}
