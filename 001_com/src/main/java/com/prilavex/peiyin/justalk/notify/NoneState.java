/*
 * Idle starting state. A call-start request, or a chat start flagged isBeAction, moves the
 * controller into the matching sending state and sends the notice. A cancel or a chat end is a
 * no-op that still returns true. A chat start without isBeAction returns false and leaves the
 * state unchanged.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 所有状态的初始状态:没有微课通知
 */
public class NoneState implements ICallState {
	private static final String TAG = "NoneState";
	
	private ICallStateNotify mCallStateNotify;
	
	public NoneState(ICallStateNotify callStateNotify) {
		mCallStateNotify = callStateNotify;
	}

	//通知开始录制微课视频,并改变状态
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = true;
		// The state is switched before doNotifyCallStart runs, so the controller already holds the
		// sending state during the send.
		mCallStateNotify.setCallState(mCallStateNotify.getNotifyingCallingStartState());
		mCallStateNotify.doNotifyCallStart();
		return isHandled;
	}

	//不作处理
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = true;

		return isHandled;
	}

	//仅当isBeAction时改变状态并发出通知
	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;
		// Only a chat start with isBeAction set leaves the idle state; with false, isHandled stays
		// false.
		if(isBeAction) {
			CLog.d(TAG, "notifyChatStart,isBeAction");
			mCallStateNotify.setCallState(mCallStateNotify.getNotifyingChatStartState());
			mCallStateNotify.doNotifyChatStart();
			isHandled = true;
		}

		return isHandled;
	}

	//不作处理
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = true;

		return isHandled;
	}

}
