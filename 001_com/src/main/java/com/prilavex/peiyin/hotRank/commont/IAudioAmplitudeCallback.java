/*
 * Receives the recording volume level, as an integer, for display.
 */
package com.prilavex.peiyin.hotRank.commont;

public interface IAudioAmplitudeCallback {
    /**
     * 录音回调时，用于显示音量
     * @param amplitude 0 ~ 7
     */
    void onAmplitude(int amplitude);
}
