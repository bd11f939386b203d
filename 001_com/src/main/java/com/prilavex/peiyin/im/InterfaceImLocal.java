/*
 * Contract for reading and changing locally stored conversations, messages, unread counts and
 * drafts. Every method returns void; lookups and most changes deliver their outcome through a
 * ResultCallback, while updateMessageStatus and saveDraft take none. Private and group
 * conversations load through separate methods, and many calls select the chat by an imType and
 * targetId pair.
 */
package com.prilavex.peiyin.im;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import java.util.List;

/**
 * imlocal interface
 */
public interface InterfaceImLocal {
    void loadConversations(ResultCallback<List<ImConversation>> callback, int flag);

    void loadGroupConversations(ResultCallback<List<GroupImConversation>> callback);

    void loadConversation(String targetId, ResultCallback<ImConversation> callback);

    void loadGroupConversation(String targetId, ResultCallback<GroupImConversation> callback);

    /**
     * Message ids are passed as int here although ImMessage.msgId is a long.
     */
    void loadLatestMessages(int imType, String targetId, int latestMsgId, int count, ResultCallback<List<ImMessage>> callback);

    /**
     * PhotoDataLoader pages through history with this, passing the last msgId of each batch, cast
     * to int, as the next oldMsgId.
     */
    void loadHistoryMessages(int imType, String targetId, int oldMsgId, int count, int messageType, ResultCallback<List<ImMessage>> callback);

    void getTotalUnreadCount(ResultCallback<Integer> callback, int flag);

    void getUnreadCount(String targetId, int flag, ResultCallback<Integer> callback);

    void removeConversation(int i, String targetId, ResultCallback<Boolean> callback);

    void clearConversation(ResultCallback<Boolean> callback, int flag, String targetId);

    void clearHistoryMessages(int imType, String targetId, ResultCallback<Boolean> callback);

    void markAsRead(int imType, String targetId, ResultCallback<Boolean> callback);

    void setConversationTop(int imType, String targetId, ResultCallback<Boolean> callback);

    /**
     * MessageStatus combines READ, LISTENED and DOWNLOADED bits in its flag.
     */
    void updateMessageStatus(int i, MessageStatus status);

    void deleteMessages(List<Integer> msgIds, ResultCallback<Boolean> callback);

    void saveDraft(int i, String targetId, String content);

    void getDraft(int imType, String targetId, ResultCallback<String> curCallback);

    /**
     * Sets whether the conversation notifies: 0 is do not disturb, any other value notify. The
     * callback gets the status now in force.
     */
    void setNotificationStatus(String targetId, int status, ResultCallback<Integer> callback);
}
