/*
 * Result callback for a call-start notice; onComplete receives an int result code.
 */
package com.prilavex.peiyin.justalk.notify;

/**
 * 通知对方录制微课视频callback
 */
public interface INotifyCallStartCallback {
	void onComplete(int code);
}
