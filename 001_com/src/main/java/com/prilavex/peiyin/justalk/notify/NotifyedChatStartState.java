/*
 * State while the chat runs on both sides. Only a chat end acts: it moves to the chat-ending state
 * and sends the end notice. Call start, cancel and a second chat start are refused with false.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * （双方）微课私信状态
 */
public class NotifyedChatStartState implements ICallState {
	private static final String TAG = "NotifyedChatStartState";
	private ICallStateNotify mCallStateNotify;
	
	public NotifyedChatStartState(ICallStateNotify callStateNotify) {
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

	//双方已经开始私信，不再发起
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
		// False is returned even though the switch and the notice above have already happened, so
		// a caller cannot use this result to tell whether the end notice went out.
		boolean isHandled = false;
		return isHandled;
	}

}
