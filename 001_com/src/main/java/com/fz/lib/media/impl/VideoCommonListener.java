/*
 * Receives volume changes, playback progress and event reports carrying a string parameter.
 */
package com.fz.lib.media.impl;

public interface VideoCommonListener {
    void onVolumeChanged(float v);

    void onProgressChanged(int position, int duration);

    void onEventReport(int eventType, String param);
}
