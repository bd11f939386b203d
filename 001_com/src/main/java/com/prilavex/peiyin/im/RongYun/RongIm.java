/*
 * Keeps every sent message in one static list, shared by all instances and guarded by
 * synchronizing on that list. sendMessage appends to it with ids from a static counter. The
 * conversation and message loaders scan it from the end, so newer entries come first, and the
 * clear and delete calls prune it. Drafts and notification settings belong to each instance. Calls
 * that need a connection answer NOT_CONNECTED or do nothing.
 */
package com.prilavex.peiyin.im.RongYun;

import android.content.Context;

import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.InterfaceIm;
import com.prilavex.peiyin.im.InterfaceImLocal;
import com.prilavex.peiyin.im.MessageStatus;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM as this machine has it: there is no IM server or SDK to connect to, so the client never
 * connects and nothing arrives. A message sent is kept in the local store, which the process shares
 * as the SDK's database, and reported sent with its id; the store's messages are what the chats and
 * the conversation lists load. Drafts and do-not-disturb settings are kept in memory.
 */
public class RongIm implements InterfaceIm, InterfaceImLocal {
    /** Error code of every request that needs the IM connection. */
    public static final int NOT_CONNECTED = -1;

    /**
     * Kept in send order, so list order matches msgId order.
     */
    private static final List<ImMessage> store = new ArrayList<ImMessage>();
    /**
     * Last id handed out; read and written only while holding the store lock.
     */
    private static long lastMsgId;

    /**
     * Keyed "imType:targetId"; for example, type 1 and target "abc" give "1:abc".
     */
    private final Map<String, String> drafts = new HashMap<String, String>();
    private final Map<String, Integer> notificationStatus = new HashMap<String, Integer>();
    private String currentChatId;

    @Override
    public void init() {
    }

    @Override
    public void connect(Context context, String str) {
    }

    @Override
    public void logout() {
    }

    /**
     * Always false, so callers gating on it never treat the IM as online.
     */
    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void sendMessage(ImMessage msg, ResultCallback<ImMessage> callback) {
        synchronized (store) {
            // Incremented under the lock so concurrent sends get distinct ids; the first send gets
            // 1.
            msg.msgId = ++lastMsgId;
            msg.isSend = true;
            // Stored as read, so the message never adds to an unread count.
            msg.isRead = true;
            msg.status = ImMessage.STATUS_SUCCESS;
            store.add(msg);
        }
        // Called after the lock is released, so the callback runs without holding up other store
        // users.
        if (callback != null) {
            callback.onSuccess(msg);
        }
    }

    @Override
    public void clearMessages(String targetId) {
    }

    @Override
    public void markConversationRead(String targetId) {
    }

    @Override
    public void setCurrentChatId(String targetId) {
        currentChatId = targetId;
    }

    @Override
    public void loadConversations(ResultCallback<List<ImConversation>> callback, int flag) {
        // Unlike sendMessage, this requires a non-null callback.
        callback.onSuccess(conversationsOf(flag));
    }

    /**
     * The conversations of an IM type in the store, newest first, each named from its latest message as the SDK's
     * conversation is: by the sender where the message came in, by the receiver where it was sent.
     */
    private static List<ImConversation> conversationsOf(int imType) {
        List<ImConversation> conversations = new ArrayList<ImConversation>();
        Map<String, ImConversation> byTarget = new HashMap<String, ImConversation>();
        synchronized (store) {
            // Walking backwards means the first message met for a target is its latest, which
            // names the conversation and orders the list. For example, with [to x, to y, to x], x
            // comes first, built from the third message.
            for (int i = store.size() - 1; i >= 0; i--) {
                ImMessage msg = store.get(i);
                if (msg.imType != imType) {
                    continue;
                }
                ImConversation conversation = byTarget.get(msg.targetId);
                if (conversation == null) {
                    conversation = new ImConversation();
                    conversation.id = msg.targetId;
                    // Needs msgContent on every stored message, or this throws.
                    conversation.name = msg.isSend ? msg.msgContent.receiveUserName : msg.msgContent.senderUserName;
                    conversation.headUrl = msg.isSend ? msg.msgContent.receiveAvatar : msg.msgContent.senderAvatar;
                    conversation.content = msg.msgContent.content;
                    conversation.msgType = msg.msgContent.type;
                    conversation.time = msg.msgTime;
                    conversation.status = 1;
                    byTarget.put(msg.targetId, conversation);
                    conversations.add(conversation);
                }
                // Every unread message of the target adds one, not only the latest.
                if (!msg.isRead) {
                    conversation.unReadCount++;
                }
            }
        }
        return conversations;
    }

    @Override
    public void loadGroupConversations(ResultCallback<List<GroupImConversation>> callback) {
        // Always an empty list, whatever the store holds.
        callback.onSuccess(new ArrayList<GroupImConversation>());
    }

    @Override
    public void loadConversation(String targetId, ResultCallback<ImConversation> callback) {
        callback.onError(NOT_CONNECTED);
    }

    @Override
    public void loadGroupConversation(String targetId, ResultCallback<GroupImConversation> callback) {
        callback.onError(NOT_CONNECTED);
    }

    @Override
    public void loadLatestMessages(int imType, String targetId, int latestMsgId, int count, ResultCallback<List<ImMessage>> callback) {
        callback.onSuccess(messagesBefore(imType, targetId, latestMsgId, count));
    }

    @Override
    public void loadHistoryMessages(int imType, String targetId, int oldMsgId, int count, int messageType, ResultCallback<List<ImMessage>> callback) {
        // messageType does not filter; both loaders share messagesBefore.
        callback.onSuccess(messagesBefore(imType, targetId, oldMsgId, count));
    }

    private static void removeMessages(int imType, String targetId) {
        synchronized (store) {
            for (int i = store.size() - 1; i >= 0; i--) {
                // Removes from the end so indices not yet visited do not shift.
                if (store.get(i).imType == imType && store.get(i).targetId.equals(targetId)) {
                    store.remove(i);
                }
            }
        }
    }

    /** The newest count messages of a conversation older than the given id (-1: the newest), oldest first. */
    private static List<ImMessage> messagesBefore(int imType, String targetId, int msgId, int count) {
        List<ImMessage> found = new ArrayList<ImMessage>();
        synchronized (store) {
            // Stops once count matches are found; a count of 0 returns an empty list. For example,
            // with ids 1 to 5 in one conversation, msgId 4 and count 2 give [2, 3].
            for (int i = store.size() - 1; i >= 0 && found.size() < count; i--) {
                ImMessage msg = store.get(i);
                if (msg.imType == imType && msg.targetId.equals(targetId) && (msgId < 0 || msg.msgId < msgId)) {
                    // Inserting at the front turns the newest-first scan into oldest-first order.
                    found.add(0, msg);
                }
            }
        }
        return found;
    }

    @Override
    public void getTotalUnreadCount(ResultCallback<Integer> callback, int flag) {
        // Always 0, whatever the store holds.
        callback.onSuccess(0);
    }

    @Override
    public void getUnreadCount(String targetId, int flag, ResultCallback<Integer> callback) {
        callback.onSuccess(0);
    }

    @Override
    public void removeConversation(int i, String targetId, ResultCallback<Boolean> callback) {
        // The store is left untouched, yet success is reported.
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void clearConversation(ResultCallback<Boolean> callback, int flag, String targetId) {
        // The flag is used as the IM type when matching messages.
        removeMessages(flag, targetId);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void clearHistoryMessages(int imType, String targetId, ResultCallback<Boolean> callback) {
        removeMessages(imType, targetId);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void markAsRead(int imType, String targetId, ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void setConversationTop(int imType, String targetId, ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onError(NOT_CONNECTED);
        }
    }

    @Override
    public void updateMessageStatus(int i, MessageStatus status) {
    }

    @Override
    public void deleteMessages(List<Integer> msgIds, ResultCallback<Boolean> callback) {
        synchronized (store) {
            for (int i = store.size() - 1; i >= 0; i--) {
                // Casts the long id to match the Integer entries, which holds only while ids stay
                // within int range.
                if (msgIds.contains((int) store.get(i).msgId)) {
                    store.remove(i);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void saveDraft(int i, String targetId, String content) {
        drafts.put(i + ":" + targetId, content);
    }

    @Override
    public void getDraft(int imType, String targetId, ResultCallback<String> curCallback) {
        // Passes null when no draft was saved for that type and target.
        curCallback.onSuccess(drafts.get(imType + ":" + targetId));
    }

    @Override
    public void setNotificationStatus(String targetId, int status, ResultCallback<Integer> callback) {
        // A later setting for the same target replaces the earlier one.
        notificationStatus.put(targetId, status);
        if (callback != null) {
            callback.onSuccess(status);
        }
    }
}
