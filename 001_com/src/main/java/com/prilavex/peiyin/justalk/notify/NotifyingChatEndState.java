/*
 * Waiting state while a chat-end notice is in flight: all four events are logged and refused with
 * false, and no transition happens.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 结束微课私信中...
 */
public class NotifyingChatEndState implements ICallState {
	private static final String TAG = "NotifyingChatEndState";
	
	/**
	 * The controller is not stored, so moving on from here depends on other code calling
	 * setCallState.
	 */
	public NotifyingChatEndState(ICallStateNotify callStateNotify) {
		
	}
	
	//结束中不处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//结束中不处理
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = false;

		return isHandled;
	}

	//结束中不处理
	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//结束中不处理
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;

		return isHandled;
	}

}
