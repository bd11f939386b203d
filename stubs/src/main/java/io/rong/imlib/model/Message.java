// Stand-in for RongCloud IMLib (io.rong.imlib.model.Message): one IM message with its routing and status.
package io.rong.imlib.model;

/**
 * Received status, direction, sent status, received time and id have no setter here and stay null
 * or 0, whereas IMLib sets them on each message.
 */
public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String uId;
    private MessageContent content;
    private ReceivedStatus receivedStatus;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private long receivedTime;
    private int messageId;

    public enum MessageDirection {
        SEND, RECEIVE
    }

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED, CANCELED
    }

    /**
     * Only the read and listened bits are tested here; IMLib's ReceivedStatus has further flag
     * bits.
     */
    public static class ReceivedStatus {
        private static final int READ = 1;
        private static final int LISTENED = 2;
        private final int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public boolean isRead() {
            return (flag & READ) == READ;
        }

        public boolean isListened() {
            return (flag & LISTENED) == LISTENED;
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getMessageId() {
        return messageId;
    }
}
