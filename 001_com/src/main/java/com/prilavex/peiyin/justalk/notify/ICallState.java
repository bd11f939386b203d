package com.prilavex.peiyin.justalk.notify;

/**
 * 各种通话状态的处理
 */
public interface ICallState {
	/**
	 * 开始录制微课视频
	 */
	boolean notifyCallingStart();
	/**
	 * 取消录制微课视频
	 */
	boolean notifyCallingCancel();
	/**
	 * 开始微课私信
	 */
	boolean notifyChatStart(boolean isBeAction);
	/**
	 * 结束微课私信
	 */
	boolean notifyChatEnd();

}
