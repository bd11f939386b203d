package com.garrora.abctimesdk.utils;

import com.garrora.abctimesdk.impl.ALiYunCompleteListener;

/**
 * Stand-in for the live-room SDK's upload of recorded answers. This live room never connects to
 * its servers: every upload reports failure.
 */
public class UploadAudioUtils {
    private static final UploadAudioUtils instance = new UploadAudioUtils();

    public static UploadAudioUtils getInstance() {
        return instance;
    }

    public void uploadAudio(String audioPath, String tid, String lessonId, String userId,
                            ALiYunCompleteListener completeListener) {
        completeListener.onComplete(false, "upload not available");
    }
}
