// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.pop.Session): one service conversation.
package com.qiyukf.unicorn.api.pop;

public class Session {
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
