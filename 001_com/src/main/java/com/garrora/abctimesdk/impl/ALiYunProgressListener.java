package com.garrora.abctimesdk.impl;

/**
 * Progress of an upload to Aliyun OSS: bytes sent so far of the total.
 */
public interface ALiYunProgressListener {
    void onProgress(long current, long total);
}
