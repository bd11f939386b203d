/*
 * Reached after the first chat-end notice fails, this state only waits. It logs each of the four
 * events under TAG and returns false without a transition, so the controller has to be moved on by
 * whatever code calls setCallState.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 首次通知结束微课视频录制失败后状态
 */
public class FailNotifyChatEndState implements ICallState {
	private static final String TAG = "FailNotifyChatEndState";
		
	/**
	 * The controller is not stored, since none of the handlers below switches state or sends a
	 * notice.
	 */
	public FailNotifyChatEndState(ICallStateNotify callStateNotify) {

	}
	
	//等待不处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//等待不处理
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = false;

		return isHandled;
	}

	//等待不处理
	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//等待不处理
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;

		return isHandled;
	}

}
