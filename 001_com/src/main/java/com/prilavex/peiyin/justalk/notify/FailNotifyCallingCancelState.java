/*
 * Acts as a dead-end state: each of its four notify methods logs its name and returns false, so
 * the owning task rejects every further notification while this state is current. The constructor
 * ignores the ICallStateNotify it receives, so this state cannot switch to another state by
 * itself.
 */
package com.prilavex.peiyin.justalk.notify;

import com.prilavex.peiyin.view.CLog;

public class FailNotifyCallingCancelState implements ICallState{
    private static final String TAG = "FailNotifyCallingCancelState";


    public FailNotifyCallingCancelState(ICallStateNotify stateNotify) {

    }

    @Override
    public boolean notifyCallingStart() {
        CLog.d(TAG, "notifyCallingStart..");
        return false;
    }

    @Override
    public boolean notifyCallingCancel() {
        CLog.d(TAG, "notifyCallingCancel..");
        return false;
    }

    @Override
    public boolean notifyChatStart(boolean isBeAction) {
        CLog.d(TAG, "notifyChatStart..");
        return false;
    }

    @Override
    public boolean notifyChatEnd() {
        CLog.d(TAG, "notifyChatEnd..");
        return false;
    }
}
