// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.msg.UnicornMessageBuilder).
// No Qiyu session is open here, so there is no session id and no message is built.
package com.qiyukf.unicorn.api.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class UnicornMessageBuilder {
    public static String getSessionId() {
        return null;
    }

    public static IMMessage buildImageMessage(String sessionId, File file, String displayName) {
        return null;
    }

    public static IMMessage buildVideoMessage(File file, long duration, int width, int height, String displayName) {
        return null;
    }
}
