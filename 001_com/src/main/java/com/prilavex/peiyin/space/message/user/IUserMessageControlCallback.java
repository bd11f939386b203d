/*
 * Callback that receives an Android Message from user message control.
 */
package com.prilavex.peiyin.space.message.user;

import android.os.Message;

public interface IUserMessageControlCallback {
	public void onUserMessageControlCallback(Message msg);
}
