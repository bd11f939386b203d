/*
 * Holds an optional LottieAnimationView and detaches its animator listeners on release.
 */
package com.sylanix.library.mvp.bookactive;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAnimationHolder {
    private LottieAnimationView animationView;

    /**
     * Safe to call repeatedly; after the first call the reference is null and later calls do
     * nothing.
     */
    public void release() {
        if (animationView != null) {
            animationView.removeAllAnimatorListeners();
            animationView = null;
        }
    }
}
