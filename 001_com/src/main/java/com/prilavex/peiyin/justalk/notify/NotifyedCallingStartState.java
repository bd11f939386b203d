/*
 * State after the peer asked this side to record. A cancel moves to the cancelling state and sends
 * the cancel notice. A chat start moves to the chat-starting state and sends its notice. A repeat
 * call start or a chat end is refused with false.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 被对方通知进行录制微课视频
 *
 */
public class NotifyedCallingStartState implements ICallState {
	private static final String TAG = "NotifyedCallingStartState";
	
	/**
	 * This controller is used by the cancel and chat-start transitions.
	 */
	private ICallStateNotify mCallStateNotify;
	
	public NotifyedCallingStartState(ICallStateNotify callStateNotify) {
		mCallStateNotify = callStateNotify;
	}
	
	//被通知不作处理
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		mCallStateNotify.setCallState(mCallStateNotify.getNotifyingCallingCancelState());
		mCallStateNotify.doNotifyCallingCancel();
		boolean isHandled = true;
		return isHandled;
	}

	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		// isBeAction is only logged; true and false take the same path.
		CLog.d(TAG, "notifyChatStart..isBeAction:"+isBeAction);
		mCallStateNotify.setCallState(mCallStateNotify.getNotifyingChatStartState());
		mCallStateNotify.doNotifyChatStart();
		return true;
	}

	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;
		return isHandled;
	}


}
