/*
 * Single-method callback that passes the clicked view along with the group chat message it belongs
 * to.
 */
package com.prilavex.peiyin.group.message;

import android.view.View;

import com.prilavex.peiyin.database.group.message.GroupChatMessage;

public interface OnTaskClickListener {
    void onTaskClick(View view, GroupChatMessage msg);
}
