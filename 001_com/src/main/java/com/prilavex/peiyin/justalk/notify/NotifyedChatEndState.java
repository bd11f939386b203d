/*
 * State after the chat has ended on both sides: every event is logged and refused with false, and
 * no transition is made.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * (双方)微课私信结束后的状态
 */
public class NotifyedChatEndState implements ICallState {
	private static final String TAG = "NotifyedChatEndState";
	
	/**
	 * The controller is not stored, since this state never switches or sends anything.
	 */
	public NotifyedChatEndState(ICallStateNotify callStateNotify) {

	}
	
	//正常结束无需处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//无需再通知已经结束
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = false;

		return isHandled;
	}

	//双方通话正常结束,无需再发起通知开始
	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//无需再通知已经结束
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;

		return isHandled;
	}

}
