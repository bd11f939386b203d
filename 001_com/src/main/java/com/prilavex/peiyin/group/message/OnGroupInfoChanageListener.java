/*
 * Callback that receives a changed ChatGroup and a string flag.
 */
package com.prilavex.peiyin.group.message;

import com.prilavex.peiyin.database.group.ChatGroup;

public interface OnGroupInfoChanageListener {
    void onGroupInfoChanage(ChatGroup group, String flag);
}
