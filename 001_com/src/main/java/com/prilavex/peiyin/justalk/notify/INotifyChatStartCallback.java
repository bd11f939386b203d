/*
 * Result callback for a chat-start notice; onComplete receives an int result code.
 */
package com.prilavex.peiyin.justalk.notify;

/**
 * 通知微课私信开始
 */
public interface INotifyChatStartCallback {
	void onComplete(int code);
}
