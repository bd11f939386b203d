/*
 * Notified when a view tied to a chat message is clicked.
 */
package com.prilavex.peiyin.space.message.user.intf;

import android.view.View;

import com.prilavex.peiyin.database.message.ChatMessage;

public interface OnUserTaskClickListener {
	public void onTaskClick(View view,ChatMessage taskObj);
}
