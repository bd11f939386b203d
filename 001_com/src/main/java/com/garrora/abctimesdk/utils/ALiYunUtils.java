package com.garrora.abctimesdk.utils;

import com.garrora.abctimesdk.bean.OssTokenInfo;
import com.garrora.abctimesdk.impl.ALiYunCompleteListener;
import com.garrora.abctimesdk.impl.ALiYunProgressListener;

/**
 * Stand-in for the live-room SDK's Aliyun OSS upload of lesson logs and speech logs. This live
 * room never connects to its servers: every upload reports failure, and the files stay where they
 * are (the screens retry them on the next visit).
 */
public class ALiYunUtils {
    private static final ALiYunUtils instance = new ALiYunUtils();
    private OssTokenInfo ossInfo;

    public static ALiYunUtils getInstance() {
        return instance;
    }

    public void setOssInfo(OssTokenInfo ossInfo) {
        this.ossInfo = ossInfo;
    }

    public void startUpLoadLog(String thirdPartyUid, String lessonId, String filePath,
                               ALiYunCompleteListener completeListener, ALiYunProgressListener progressListener) {
        completeListener.onComplete(false, "upload not available");
    }

    public void startUpLoadAudioLog(String filePath, String tid, String lessonId, String userId,
                                    ALiYunCompleteListener completeListener, ALiYunProgressListener progressListener) {
        completeListener.onComplete(false, "upload not available");
    }
}
