/*
 * Reached after the first chat-start notice fails, this state waits and acts only on a cancel.
 * Call start, chat start and chat end are refused with false. The cancel path uses the controller
 * passed in at construction to switch to the cancelling state and send the cancel notice.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 首次通知微课私信开始错误的状态
 */
public class FailNotifyChatStartState implements ICallState {
	private static final String TAG = "FailNotifyChatStartState";
	/**
	 * This controller is read only by notifyCallingCancel.
	 */
	private ICallStateNotify mCallStateNotify;
	
	
	public FailNotifyChatStartState(ICallStateNotify callStateNotify) {
		mCallStateNotify = callStateNotify;
	}
	
	//等待不作处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		// The state is switched before doNotifyCallingCancel runs, so the controller already holds
		// the cancelling state while that notice is being sent.
		mCallStateNotify.setCallState(mCallStateNotify.getNotifyingCallingCancelState());
		mCallStateNotify.doNotifyCallingCancel();
		boolean isHandled = true;

		return isHandled;
	} 

	//等待不作处理
	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//等待不作处理
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;

		return isHandled;
	}

}
