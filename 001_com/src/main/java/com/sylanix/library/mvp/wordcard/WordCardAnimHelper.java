/*
 * Drives animation views that are set from outside: a looping tap guide, a looping speaking wave
 * that replaces the guide, and a one-shot star for a score. Each method does nothing when its view
 * is unset, except that showScore still reports the score. release cancels the animations and the
 * star's listeners but leaves visibility as it is.
 */
package com.sylanix.library.mvp.wordcard;

import android.app.Activity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.sylanix.library.mvp.bookreadfollow.StarView;

/**
 * The animations of the word card screen: the tap guide, the speaking wave while recording and
 * the score star.
 */
public class WordCardAnimHelper {
    private LottieAnimationView guideView;
    private LottieAnimationView speakView;
    private StarView starView;

    public void setGuideView(LottieAnimationView guideView) {
        this.guideView = guideView;
    }

    public void setSpeakView(LottieAnimationView speakView) {
        this.speakView = speakView;
    }

    public void setStarView(StarView starView) {
        this.starView = starView;
    }

    public void showGuide(Activity activity) {
        // No loop is started on an activity that is finishing.
        if (guideView == null || activity.isFinishing()) return;
        guideView.setVisibility(View.VISIBLE);
        // A repeat count of -1 loops without end, so only cancelAnimation in hideGuide or release
        // stops it.
        guideView.setRepeatCount(-1);
        guideView.playAnimation();
    }

    public void hideGuide() {
        if (guideView == null) return;
        guideView.cancelAnimation();
        guideView.setVisibility(View.GONE);
    }

    public void startSpeak(Activity activity) {
        if (speakView == null || activity.isFinishing()) return;
        // The guide is hidden first, so guide and wave never show together.
        hideGuide();
        speakView.setVisibility(View.VISIBLE);
        speakView.setRepeatCount(-1);
        speakView.playAnimation();
    }

    public void stopSpeak() {
        if (speakView == null) return;
        speakView.cancelAnimation();
        speakView.setVisibility(View.GONE);
    }

    /**
     * Plays the star for the score; the listener gets the score when the star has finished.
     */
    public void showScore(String score, StarView.OnStarFinishedListener listener) {
        // With no star view the listener is called at once, so a caller waiting for it still goes
        // on.
        if (starView == null) {
            if (listener != null) listener.onStarFinished(score);
            return;
        }
        // A null target makes the star play in place and then hide.
        starView.showStar(score, null, listener);
    }

    public void release() {
        if (guideView != null) guideView.cancelAnimation();
        if (speakView != null) speakView.cancelAnimation();
        if (starView != null) {
            // Listeners are removed before cancelling, so no end handler from showStar stays on
            // the cancelled star.
            starView.removeAllAnimatorListeners();
            starView.cancelAnimation();
        }
    }
}
