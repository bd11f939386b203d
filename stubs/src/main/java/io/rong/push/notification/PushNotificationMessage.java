// Stand-in for RongCloud push (io.rong.push.notification.PushNotificationMessage): what a push notification carries.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

/**
 * No field is ever set here, so every getter returns null, whereas RongCloud fills these fields
 * from each push it delivers.
 */
public class PushNotificationMessage {
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String senderId;
    private String senderName;
    private String objectName;
    private String pushContent;

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushContent() {
        return pushContent;
    }
}
