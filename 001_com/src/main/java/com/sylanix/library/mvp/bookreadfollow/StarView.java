/*
 * Plays a Lottie animation once and then either hides at once or, given a screen point, slides so
 * its center lands on that point before hiding and reporting the score. showStar clears the
 * listeners and translation of any earlier call, so a repeated call starts from the view's
 * laid-out spot. The end listener measures the offset from the screen origin of the target
 * container, or of the parent when no container was set, and then calls finish.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plays the star animation for a page score; with a target point the star then flies there
 * (coordinates on the screen, taken relative to the target container).
 */
public class StarView extends LottieAnimationView {

    public interface OnStarFinishedListener {
        void onStarFinished(String score);
    }

    private ViewGroup targetContainer;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetContainer(ViewGroup targetContainer) {
        this.targetContainer = targetContainer;
    }

    public void showStar(final String score, final Point target, final OnStarFinishedListener listener) {
        // Drops the listeners of an earlier call, so an older star's end handler cannot run finish
        // a second time.
        removeAllAnimatorListeners();
        // Clears the offset left by an earlier fly, so the animation plays at the laid-out
        // position.
        setTranslationX(0);
        setTranslationY(0);
        setVisibility(View.VISIBLE);
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener removes itself, so it runs once per showStar.
                removeAllAnimatorListeners();
                if (target == null) {
                    finish(score, listener);
                    return;
                }
                int[] origin = new int[2];
                (targetContainer != null ? targetContainer : (View) getParent()).getLocationOnScreen(origin);
                // Example: container at screen (0, 100), star left 200, top 300, size 80x80,
                // target (50, 150) gives translationX 50-0-200-40 = -190 and translationY
                // 150-100-300-40 = -290, so the star's center moves to 0+200+40-190 = 50 and
                // 100+300+40-290 = 150.
                animate().translationX(target.x - origin[0] - getLeft() - getWidth() / 2f)
                        .translationY(target.y - origin[1] - getTop() - getHeight() / 2f)
                        .withEndAction(() -> finish(score, listener))
                        .start();
            }
        });
        playAnimation();
    }

    /**
     * The listener may be null; the star is hidden either way.
     */
    private void finish(String score, OnStarFinishedListener listener) {
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onStarFinished(score);
        }
    }
}
