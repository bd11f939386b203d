/*
 * This is the controller that the ICallState objects drive. It supplies one state object per stage
 * (idle, sending, received, failed) for call start, call cancel, chat start and chat end, and
 * holds the current state through getCallState and setCallState. It sends the actual notices
 * through the doNotify methods. Each shown state that reacts to an event calls setCallState first
 * and then the matching doNotify method. The public notify methods carry the peer identifier, the
 * course call log id, the room id and the result callbacks.
 */
package com.prilavex.peiyin.justalk.notify;

/**
 * 状态机
 * 通话的各种状态机
 */
public interface ICallStateNotify {

	ICallState getNoneState();

	ICallState getNotifyingCallingStartState();

	ICallState getNotifyingCallingCancelState();



	ICallState getNotifyedCallingStartState();
	
	ICallState getNotifyedCallingCancelState();

	
	
	ICallState getNotifyingChatStartState();
	
	ICallState getNotifyingChatEndState();

	
	ICallState getNotifyedChatStartState();
	
	ICallState getNotifyedChatEndState();

	
	
	ICallState getFailNotifyCallingStartState();
	
	ICallState getFailNotifyCallingCancelState();
	
	

	ICallState getFailNotifyChatStartState();

	ICallState getFailNotifyChatEndState();
	
	ICallState getCallState();
	
	void setCallState(ICallState callState);
	
	boolean notifyCallingStart(String peerIdentifier, long courseCallLogId, INotifyCallStartCallback callback);
	
	boolean notifyCallingCancel();

	boolean notifyChatStart(boolean isBeAction, long roomId, INotifyChatStartCallback chatStartCallback);
	
	boolean notifyChatEnd();
	
	void doNotifyCallStart();
	void doNotifyCallingCancel();

	void doNotifyChatStart();
	void doNotifyChatEnd();


	long getCallId();
	
	long getRoomId();
	
	String getPeerIdentifier();
	

}
