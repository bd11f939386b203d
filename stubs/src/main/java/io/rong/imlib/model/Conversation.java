// Stand-in for RongCloud IMLib (io.rong.imlib.model.Conversation): a conversation as the IM server lists it.
package io.rong.imlib.model;

/**
 * No field is ever set here, so every getter returns null or 0, whereas IMLib fills conversations
 * from its store.
 */
public class Conversation {
    private String targetId;
    private MessageContent latestMessage;
    private String draft;
    private int unreadMessageCount;
    private long receivedTime;

    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public String getDraft() {
        return draft;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public long getReceivedTime() {
        return receivedTime;
    }
}
