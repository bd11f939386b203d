package com.prilavex.peiyin.im.view.imgroup;

import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.im.ImManager;

/**
 * Clears a group's unread messages when the user leaves or quits it: once in the IM's
 * conversation, and once in the locally stored group count, which tells no one.
 */
public class GroupCleanUnReadmessage {

    /**
     * Marks the group conversation read in the IM.
     */
    public static void clearUnreadMessages(String groupId) {
        ImManager.getIm().markConversationRead(groupId);
    }

    /**
     * Sets the stored unread count of the group to 0, without any broadcast.
     */
    public static void clearUnreadMessagesQuietly(String groupId) {
        DataBaseHelper.getInstance().updateChatGroupUnreadCount(groupId, 0);
    }
}
