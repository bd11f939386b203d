/*
 * Waiting state while a cancel notice is in flight: every event is logged and refused with false,
 * and no transition is made here.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 结束录制微课视频中
 */
public class NotifyingCallingCancelState implements ICallState {
	private static final String TAG = "NotifyingCallingCancelState";
	
	/**
	 * The controller is not kept, so leaving this state is up to code that calls setCallState.
	 */
	public NotifyingCallingCancelState(ICallStateNotify callStateNotify) {
		
	}
	
	//结束中，不作处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//取消中,不作处理
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = false;

		return isHandled;
	}

	//结束不做处理
	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//结束中，不作处理
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;

		return isHandled;
	}

}
