/*
 * Reached after the first call-start notice fails, this state refuses all four events. Each one is
 * logged under TAG and returns false without a transition, so leaving this state is up to code
 * that calls setCallState on the controller.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

/**
 * 通知开始录制微课视频首次失败后的状态
 */
public class FailNotifyCallingStartState implements ICallState {
	private static final String TAG = "FailNotifyCallingStartState";
		
	/**
	 * The controller argument is not kept, because no event here needs to switch state or send a
	 * notice.
	 */
	public FailNotifyCallingStartState(ICallStateNotify callStateNotify) {

	}
	
	@Override
	public boolean notifyCallingStart() {
		CLog.d(TAG, "notifyCallingStart..");
		boolean isHandled = false;

		return isHandled;
	}

	
	@Override
	public boolean notifyCallingCancel() {
		CLog.d(TAG, "notifyCallingCancel..");
		boolean isHandled = false;

		return isHandled;
	}

	@Override
	public boolean notifyChatStart(boolean isBeAction) {
		CLog.d(TAG, "notifyChatStart..");
		boolean isHandled = false;

		return isHandled;
	}

	
	@Override
	public boolean notifyChatEnd() {
		CLog.d(TAG, "notifyChatEnd..");
		boolean isHandled = false;

		return isHandled;
	}

}
