package com.ixnevel.h5.callback;

/**
 * What AudioRecorder tells its listeners about playback.
 */
public interface AudioStateCallback {
    /** A file started; its length in milliseconds follows through onDurationReady. */
    void onPlayStart();

    void onDurationReady(long duration);

    /** One file of the list ended. */
    void onPlayComplete();

    /** The whole file or list ended. */
    void onPlaybackFinished();
}
