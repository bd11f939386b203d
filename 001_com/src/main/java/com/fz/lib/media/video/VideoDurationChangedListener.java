package com.fz.lib.media.video;

/**
 * Receives the duration and the played position of the video, in milliseconds.
 */
public interface VideoDurationChangedListener {
    void onDurationChanged(int max, int progress);
}
