package com.prilavex.peiyin.callTeacher.callHelper;

import android.app.Activity;

import com.prilavex.peiyin.task.OnLoadFinishListener;

/**
 * Asks for the talk permission of a call with a teacher and reports it to the listener under
 * "CheckCallForeignerTeacherPermissionTask" (foreign teacher, ForeignerTalkPermission) or
 * "GetTalkPermissionTask" (Chinese teacher, TalkPermission). The call service is not in this
 * build, so it is offline: the answer is always a null result.
 */
public class CallTeacherHelper {
    private Activity activity;
    private OnLoadFinishListener listener;
    private int teacherId;
    private int type;
    private boolean isForeign;

    /**
     * @param type 0 before a call, 1 while a call runs
     */
    public CallTeacherHelper(Activity activity, OnLoadFinishListener listener, int teacherId, int type, boolean isForeign) {
        this.activity = activity;
        this.listener = listener;
        this.teacherId = teacherId;
        this.type = type;
        this.isForeign = isForeign;
    }

    public void start() {
        execute();
    }

    public void execute() {
        if (listener != null) {
            listener.onLoadFinished(isForeign ? "CheckCallForeignerTeacherPermissionTask" : "GetTalkPermissionTask", null);
        }
    }
}
