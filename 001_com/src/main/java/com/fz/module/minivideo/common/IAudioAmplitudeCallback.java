/*
 * Receives the loudness level that AudioFileManager reports from its timer thread.
 */
package com.fz.module.minivideo.common;

public interface IAudioAmplitudeCallback {
    void onAmplitude(int amplitude);
}
