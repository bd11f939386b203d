package com.prilavex.peiyin.im;

import android.content.Context;

/**
 * IM interface.
 */
public interface InterfaceIm {
    void init();

    void connect(Context context, String str);

    void logout();

    boolean isConnected();

    /**
     * The result arrives through the callback rather than as a return value.
     */
    void sendMessage(ImMessage msg, ResultCallback<ImMessage> callback);

    void clearMessages(String targetId);

    void markConversationRead(String targetId);

    /**
     * The conversation the user has open, or null when none is; its messages need no
     * notification.
     */
    void setCurrentChatId(String targetId);
}
