/*
 * Wraps a video view of core type T with playback, seeking, volume and position queries.
 */
package com.fz.lib.media.impl;

public interface IVideoView<T> {
    T getCoreView();

    void start();

    void stop();

    void seekTo(int msec);

    boolean setVolume(float volume);

    boolean isMuted();

    boolean isPlaying();

    int getCurDuration();

    int getDuration();
}
