// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.msg.MessageService).
// The Qiyu service can't be reached from here, so nothing is sent.
package com.qiyukf.unicorn.api.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageService {
    public static void sendMessage(IMMessage message) {
    }
}
