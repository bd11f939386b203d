/*
 * State while a call-start notice is in flight. A repeat call start is absorbed and reported as
 * handled. A cancel switches to the cancelling state and sends the cancel notice. A chat start
 * switches to the chat-starting state and sends its notice. A chat end is refused with false.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 通知对方录制微课video状态
 */
public class NotifyingCallingStartState implements ICallState {
	private static final String TAG = "NotifyingCallingStartState";
	/**
	 * This controller is used by the cancel and chat-start transitions.
	 */
	private ICallStateNotify mCallStateNotify;
	public NotifyingCallingStartState(ICallStateNotify callStateNotify) {
		mCallStateNotify = callStateNotify;
	}

	//通话已发起,无需再处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		// Returning true reports the repeated start as handled, because a start is already under
		// way.
		boolean isHandled = true;

		return isHandled;
	}

	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		// The state is switched before the cancel notice is sent, so the controller holds the
		// cancelling state during the send.
		mCallStateNotify.setCallState(mCallStateNotify.getNotifyingCallingCancelState());
		mCallStateNotify.doNotifyCallingCancel();
		boolean isHandled = true;

		return isHandled;
	}

	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		// Moves to the chat-starting state, then sends the chat-start notice; isBeAction is not
		// checked.
		CLog.d(TAG, "notifyChatStart..");
		mCallStateNotify.setCallState(mCallStateNotify.getNotifyingChatStartState());
		mCallStateNotify.doNotifyChatStart();
		boolean isHandled = true;

		return isHandled;
	}

	//不作处理
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;

		return isHandled;
	}

}
