/*
 * State after the peer ended the call: all four events are logged and refused with false, and no
 * transition is made.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 对方通话结束后的状态
 */
public class NotifyedCallingCancelState implements ICallState {
	private static final String TAG = "NotifyedCallingCancelState";
	
	/**
	 * The controller is not kept, so nothing in this class can change the current state.
	 */
	public NotifyedCallingCancelState(ICallStateNotify callStateNotify) {

	}
	
	//通知正常结束,无需处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//无需再通知取消
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = false;

		return isHandled;
	}

	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		//对方正常结束,不会发生notifyChatStart
		boolean isHandled = false;

		return isHandled;
	}

	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		//对方已经结束,不会发生chatEnd
		boolean isHandled = false;

		return isHandled;
	}

}
