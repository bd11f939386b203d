package com.garrora.abctimesdk.impl;

/**
 * End of an upload to Aliyun OSS: whether it worked, and the uploaded object's key or the error.
 */
public interface ALiYunCompleteListener {
    void onComplete(boolean success, String info);
}
