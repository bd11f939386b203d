/*
 * State while a chat-start notice is in flight. Call start, cancel and a repeat chat start are
 * refused with false. A chat end switches to the chat-ending state and sends the end notice.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 通知开始微课私信中...
 */
public class NotifyingChatStartState implements ICallState {
	private static final String TAG = "NotifyingChatStartState";
	/**
	 * This controller is read only by notifyChatEnd.
	 */
	private ICallStateNotify mCallStateNotify;
	
	public NotifyingChatStartState(ICallStateNotify callStateNotify) {
		mCallStateNotify = callStateNotify;
	}
	
	//等待不作处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	//等待不作处理
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = false;

		return isHandled;
	}

	//等待不做处理
	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;

		return isHandled;
	}

	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		// The state is switched before doNotifyChatEnd runs, so the controller already holds the
		// ending state during the send.
		mCallStateNotify.setCallState(mCallStateNotify.getNotifyingChatEndState());
		mCallStateNotify.doNotifyChatEnd();
		// False is returned after the switch and the notice above, the same as in
		// NotifyedChatStartState, so the result does not show that the end notice was sent.
		boolean isHandled = false;
		return isHandled;
	}

}
