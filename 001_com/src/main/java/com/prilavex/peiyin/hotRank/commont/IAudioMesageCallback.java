package com.prilavex.peiyin.hotRank.commont;

/**
 * Called from a background timer thread.
 */
public interface IAudioMesageCallback {
    /**
     * 录音回调时，进行消息提示
     * @param what 消息类型
     * @param timeMount 录音超过50秒后的秒数
     */
    void onMessage(int what,int timeMount);
}
