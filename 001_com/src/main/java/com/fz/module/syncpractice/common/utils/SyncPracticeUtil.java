package com.fz.module.syncpractice.common.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Helpers shared by the sync practice pages.
 */
public class SyncPracticeUtil {

    /**
     * Starts the frame animation of a compound drawable; index as in getCompoundDrawables (0 left,
     * 1 top, 2 right, 3 bottom).
     */
    public static void startDrawableAnimation(TextView view, int index) {
        Drawable drawable = view.getCompoundDrawables()[index];
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * Stops the frame animation of a compound drawable and shows its first frame again.
     */
    public static void stopDrawableAnimation(TextView view, int index) {
        Drawable drawable = view.getCompoundDrawables()[index];
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            ((AnimationDrawable) drawable).selectDrawable(0);
        }
    }
}
