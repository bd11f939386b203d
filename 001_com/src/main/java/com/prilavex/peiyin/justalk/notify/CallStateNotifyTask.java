/*
 * Tracks call and chat notifications with a state object. One instance of each ICallState is built
 * with this task as its context, and mCallState starts at the none state. Each public notify
 * method first stores its parameters (peer id, room id, call id, callbacks) in shared fields, then
 * hands the decision to the current state, whose boolean becomes the result. setCallState swaps
 * the current state, and the do methods read the stored fields, so parameters must be stored
 * before a state acts on them. doNotifyCallStart is where a bad peer id is reported back through
 * the start callback.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.IShowDubbingApplication;
import refactor.common.login.FZLoginManager;
import com.prilavex.peiyin.view.CLog;

public class CallStateNotifyTask implements ICallStateNotify {

    /**
     * Result codes for INotifyCallStartCallback. doNotifyCallStart reports CODE_PARAM_ERROR when
     * the stored peer id is unusable.
     */
    public final static int CODE_PARAM_ERROR = -1;
    public final static int CODE_PARAM_REQ_FAIL = -2;
    public final static int CODE_OK = 0;
    private static final String TAG = "CallStateNotifyTask";
    /**
     * Shared call data read by the states and the do methods. mRoomId and mPeerIdentifier are set
     * by notifyCallingStart, and mCallId by notifyChatStart only when isBeAction is true.
     */
    private long mRoomId;
    private long mCallId;

    /**
     * Callbacks stored by notifyCallingStart and notifyChatStart, each replaced on every such
     * call, including with null.
     */
    private INotifyCallStartCallback mNotifyCallStartCallback;
    private INotifyChatStartCallback mNotifyChatStartCallback;
    private String mPeerIdentifier;

    /**
     * The m-prefixed getters and setters give direct access to the fields. The setters skip the
     * logging done by setCallState and can replace the prebuilt state objects.
     */
    public long getmRoomId() {
        return mRoomId;
    }

    public void setmRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public long getmCallId() {
        return mCallId;
    }

    public void setmCallId(long mCallId) {
        this.mCallId = mCallId;
    }

    public String getmPeerIdentifier() {
        return mPeerIdentifier;
    }

    public void setmPeerIdentifier(String mPeerIdentifier) {
        this.mPeerIdentifier = mPeerIdentifier;
    }

    public INotifyChatStartCallback getmNotifyChatStartCallback() {
        return mNotifyChatStartCallback;
    }

    public void setmNotifyChatStartCallback(INotifyChatStartCallback mNotifyChatStartCallback) {
        this.mNotifyChatStartCallback = mNotifyChatStartCallback;
    }



    public ICallState getmCallState() {
        return mCallState;
    }

    /**
     * Sets the current state directly, with no logging, unlike setCallState.
     */
    public void setmCallState(ICallState mCallState) {
        this.mCallState = mCallState;
    }


    public ICallState getmNoneState() {
        return mNoneState;
    }

    public void setmNoneState(ICallState mNoneState) {
        this.mNoneState = mNoneState;
    }

    public ICallState getmNotifyingCallingStartState() {
        return mNotifyingCallingStartState;
    }

    public void setmNotifyingCallingStartState(ICallState mNotifyingCallingStartState) {
        this.mNotifyingCallingStartState = mNotifyingCallingStartState;
    }

    public ICallState getmNotifyingCallingCancelState() {
        return mNotifyingCallingCancelState;
    }

    public void setmNotifyingCallingCancelState(ICallState mNotifyingCallingCancelState) {
        this.mNotifyingCallingCancelState = mNotifyingCallingCancelState;
    }

    public ICallState getmNotifyingChatStartState() {
        return mNotifyingChatStartState;
    }

    public void setmNotifyingChatStartState(ICallState mNotifyingChatStartState) {
        this.mNotifyingChatStartState = mNotifyingChatStartState;
    }

    public ICallState getmNotifyingChatEndState() {
        return mNotifyingChatEndState;
    }

    public void setmNotifyingChatEndState(ICallState mNotifyingChatEndState) {
        this.mNotifyingChatEndState = mNotifyingChatEndState;
    }

    public ICallState getmNotifyedCallingCancelState() {
        return mNotifyedCallingCancelState;
    }

    public void setmNotifyedCallingCancelState(ICallState mNotifyedCallingCancelState) {
        this.mNotifyedCallingCancelState = mNotifyedCallingCancelState;
    }

    public ICallState getmNotifyedChatStartState() {
        return mNotifyedChatStartState;
    }

    public void setmNotifyedChatStartState(ICallState mNotifyedChatStartState) {
        this.mNotifyedChatStartState = mNotifyedChatStartState;
    }

    public ICallState getmNotifyedChatEndState() {
        return mNotifyedChatEndState;
    }

    public void setmNotifyedChatEndState(ICallState mNotifyedChatEndState) {
        this.mNotifyedChatEndState = mNotifyedChatEndState;
    }

    public ICallState getmFailNotifyCallingStartState() {
        return mFailNotifyCallingStartState;
    }

    public void setmFailNotifyCallingStartState(ICallState mFailNotifyCallingStartState) {
        this.mFailNotifyCallingStartState = mFailNotifyCallingStartState;
    }

    public ICallState getmFailNotifyCallingCancelState() {
        return mFailNotifyCallingCancelState;
    }

    public void setmFailNotifyCallingCancelState(ICallState mFailNotifyCallingCancelState) {
        this.mFailNotifyCallingCancelState = mFailNotifyCallingCancelState;
    }

    public ICallState getmFailNotifyChatStartState() {
        return mFailNotifyChatStartState;
    }

    public void setmFailNotifyChatStartState(ICallState mFailNotifyChatStartState) {
        this.mFailNotifyChatStartState = mFailNotifyChatStartState;
    }

    public ICallState getmFailNotifyChatEndState() {
        return mFailNotifyChatEndState;
    }

    public void setmFailNotifyChatEndState(ICallState mFailNotifyChatEndState) {
        this.mFailNotifyChatEndState = mFailNotifyChatEndState;
    }

    /**
     * The field initializers run before the constructor body, so every state object exists when
     * the constructor picks mNoneState. Each state receives this while later state fields are
     * still null, so a state constructor that read them would see null.
     */
    private ICallState mCallState;
    private ICallState mNoneState = new NoneState(this);
    private ICallState mNotifyingCallingStartState = new NotifyingCallingStartState(this);
    private ICallState mNotifyingCallingCancelState = new NotifyingCallingCancelState(this);
    private ICallState mNotifyingChatStartState = new NotifyingChatStartState(this);
    private ICallState mNotifyingChatEndState = new NotifyingChatEndState(this);
    private ICallState mNotifyedCallingStartState = new NotifyedCallingStartState(this);
    private ICallState mNotifyedCallingCancelState = new NotifyedCallingCancelState(this);
    private ICallState mNotifyedChatStartState = new NotifyedChatStartState(this);
    private ICallState mNotifyedChatEndState = new NotifyedChatEndState(this);
    private ICallState mFailNotifyCallingStartState = new FailNotifyCallingStartState(this);
    private ICallState mFailNotifyCallingCancelState = new FailNotifyCallingCancelState(this);
    private ICallState mFailNotifyChatStartState = new FailNotifyChatStartState(this);
    private ICallState mFailNotifyChatEndState = new FailNotifyChatEndState(this);

    /**
     * A fresh task always starts in the none state, with zero ids and a null peer id.
     */
    public CallStateNotifyTask () {
        mCallState = mNoneState;
    }

    @Override
    public void setCallState(ICallState callState) {
        CLog.d(TAG, "setCallState,now mCallState:"+mCallState);
        CLog.d(TAG, "setCallState,callState:"+callState);
        mCallState = callState;
    }

    @Override
    public boolean notifyCallingCancel() {
        CLog.d(TAG, "notifyCallingCancel..");
        return mCallState.notifyCallingCancel();
    }

    @Override
    public boolean notifyChatEnd() {
        CLog.d(TAG, "notifyChatEnd..");
        return mCallState.notifyChatEnd();
    }

    @Override
    public boolean notifyCallingStart(String peerId, long roomId, INotifyCallStartCallback notifyCallStartCallback) {
        CLog.d(TAG, "notifyCallingStart,peerId:"+peerId+",roomId:"+roomId);
        mPeerIdentifier = peerId;
        mRoomId = roomId;
        mNotifyCallStartCallback = notifyCallStartCallback;
        return mCallState.notifyCallingStart();
    }

    @Override
    public boolean notifyChatStart(boolean isBeAction, long callId, INotifyChatStartCallback notifyChatStartCallback) {
        CLog.d(TAG, "notifyChatStart..callId:"+callId);
        // The call id is stored only when isBeAction is true. Otherwise the previous value stays,
        // which is 0 on a fresh task.
        if (isBeAction) {
            this.mCallId = callId;
            CLog.d(TAG, "notifyChatStart..isBeAction ,set callId:"+callId);
        }
        // The callback is replaced whether or not the call id was stored.
        mNotifyChatStartCallback = notifyChatStartCallback;
        // Passes isBeAction on so the state can tell the two cases apart.
        return mCallState.notifyChatStart(isBeAction);
    }

    @Override
    public void doNotifyChatEnd() {
        CLog.d(TAG, "doNotifyChatEnd..");
        // A call id of 0 means none was ever stored, so the chat-end notice is rejected with an
        // error log.
        if (mCallId == 0) {
            CLog.e(TAG, "doNotifyChatEnd,param error.");
        } else {
            // Requires a logged-in user: getUser() must return an object for auth_token to be
            // read.
            String accessToken = FZLoginManager.getInstance().getUser().auth_token;
            String accessId = IShowDubbingApplication.getInstance().getUid()+"";
        }
    }

    @Override
    public void doNotifyChatStart(){
        CLog.d(TAG, "doNotifyChatStart..mCallId:"+mCallId+",mPeerIdentifier:"+mPeerIdentifier+",roomId:"+mRoomId);
        // Rejects null or one-character peer ids, because substring(1) below would otherwise throw
        // or leave an empty string, for example "a" gives "".
        if (mPeerIdentifier == null || mPeerIdentifier.length()<=1 ) {
            CLog.e(TAG, "doNotifyChatStart..param error.");
        } else {
            String accessToken = FZLoginManager.getInstance().getUser().auth_token;
            String accessId = IShowDubbingApplication.getInstance().getUid()+"";
            // Drops the first character of the peer id: "a42" becomes "42".
            String roomIdStr = mPeerIdentifier.substring(1);

            String callIdStr = mCallId+"";

        }
    }

    @Override
    public void doNotifyCallingCancel() {
        CLog.d(TAG, "doNotifyCallingCancel,callId:"+mCallId);
        String accessToken = FZLoginManager.getInstance().getUser().auth_token;
        String accessId = IShowDubbingApplication.getInstance().getUid()+"";


    }

    @Override
    public void doNotifyCallStart() {
        // Same peer id check as doNotifyChatStart, but here a failure is also reported to the
        // caller.
        CLog.d(TAG, "doNotifyCallStart..mPeerIdentifier:"+mPeerIdentifier+",roomId:"+mRoomId);
        if (mPeerIdentifier == null || mPeerIdentifier.length()<=1) {
            CLog.e(TAG, "doNotifyCallStart..param error.");
            // The callback may be null because notifyCallingStart stores whatever it is given.
            if (mNotifyCallStartCallback != null) {
                // Reports CODE_PARAM_ERROR (-1) so the caller learns the start notice was not
                // attempted.
                mNotifyCallStartCallback.onComplete(CODE_PARAM_ERROR);
            }
        } else {
            String accessToken = FZLoginManager.getInstance().getUser().auth_token;
            String roomIdStr = mPeerIdentifier.substring(1);
            String accessId = IShowDubbingApplication.getInstance().getUid() + "";
        }
    }

    /**
     * Interface getters used by the states to read the shared call data stored by the notify
     * methods.
     */
    @Override
    public long getRoomId() {
        return mRoomId;
    }

    @Override
    public long getCallId() {
        return mCallId;
    }

    @Override
    public String getPeerIdentifier() {
        return mPeerIdentifier;
    }

    /**
     * Returns the live current state, the same object the notify methods delegate to.
     */
    @Override
    public ICallState getCallState() {
        return mCallState;
    }

    /**
     * Returns the prebuilt instance created at construction time, or a replacement set through
     * setmNoneState.
     */
    @Override
    public ICallState getNoneState() {
        return mNoneState;
    }

    @Override
    public ICallState getNotifyingCallingStartState() {
        return mNotifyedCallingStartState;
    }

    @Override
    public ICallState getNotifyingCallingCancelState() {
        return mNotifyedCallingCancelState;
    }

    @Override
    public ICallState getNotifyingChatStartState() {
        return mNotifyingChatStartState;
    }

    @Override
    public ICallState getNotifyingChatEndState() {
        return mNotifyingChatEndState;
    }

    @Override
    public ICallState getNotifyedCallingStartState() {
        return mNotifyedCallingStartState;
    }

    @Override
    public ICallState getNotifyedCallingCancelState() {
        return mNotifyedCallingCancelState;
    }

    @Override
    public ICallState getNotifyedChatStartState() {
        return mNotifyedChatStartState;
    }

    @Override
    public ICallState getNotifyedChatEndState() {
        return mNotifyedChatEndState;
    }

    @Override
    public ICallState getFailNotifyCallingStartState() {
        return mFailNotifyCallingStartState;
    }

    @Override
    public ICallState getFailNotifyCallingCancelState() {
        return mFailNotifyCallingCancelState;
    }

    @Override
    public ICallState getFailNotifyChatStartState() {
        return mFailNotifyChatStartState;
    }

    @Override
    public ICallState getFailNotifyChatEndState() {
        return mFailNotifyChatEndState;
    }
}
