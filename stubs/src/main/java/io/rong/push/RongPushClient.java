// Stand-in for RongCloud push (io.rong.push.RongPushClient): only its conversation type enum is used.
package io.rong.push;

public class RongPushClient {

    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }
}
