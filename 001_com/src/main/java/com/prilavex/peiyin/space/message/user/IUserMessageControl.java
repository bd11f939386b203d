/*
 * Receives a send outcome, where index identifies the message.
 */
package com.prilavex.peiyin.space.message.user;

public interface IUserMessageControl {
	public void onSendCallBack(boolean success, long index);
}
