package com.fz.lib.media.video;

import android.view.View;

/**
 * Callbacks for a video view: clicks on its controls, play state, errors, and (optionally)
 * progress, pause, completion, screen type changes and double taps.
 */
public interface FZVideoViewListener extends VideoDurationChangedListener {

    default void onPlayComplete() {
    }

    default void onScreenTypeChanged(View view, int screenType) {
    }

    void onViewClick(View view, int type);

    void onStateChanged(int playState);

    void onError(String errorMessage);

    @Override
    default void onDurationChanged(int max, int progress) {
    }

    default void onDoubleTap() {
    }

    /**
     * Played position and duration, in milliseconds.
     */
    default void onProgressChanged(int duration, int position) {
    }

    default void onPause() {
    }
}
