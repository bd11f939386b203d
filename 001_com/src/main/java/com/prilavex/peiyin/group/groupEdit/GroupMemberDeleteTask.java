/*
 * Removes one member from a group on the server in the background and tells a listener when the
 * result check passes. requestData calls deleteGroupMember, which sends removeGroupMember, and
 * onPostExecute passes the Result to handleResult. The second constructor also keeps a
 * GroupMember. On success that member replaces the Result as the listener's payload, so the caller
 * gets back the member it passed in.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;

import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupMemberDeleteTask extends ProgressTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String classId;
    private int memberId;
    private int memberType;
    private OnLoadFinishListener listener;
    /**
     * Set only by the six-argument constructor; null otherwise.
     */
    private GroupMember member;

    public GroupMemberDeleteTask(Context context, OnLoadFinishListener listener, String classId, int memberId, int memberType) {
        super(context);
        this.classId = classId;
        this.memberId = memberId;
        this.memberType = memberType;
        this.listener = listener;
    }

    public GroupMemberDeleteTask(Context context, OnLoadFinishListener listener, String classId, int memberId, int memberType, GroupMember member) {
        super(context);
        this.classId = classId;
        this.memberId = memberId;
        this.memberType = memberType;
        this.listener = listener;
        this.member = member;
    }

    @Override
    public Object requestData() throws Exception {
        // Robust hot-patch hook: when a patch claims this method, its result is returned and the
        // body below is skipped.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24343, new Class[0], Object.class);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        return deleteGroupMember();
    }

    @Override
    public void onPostExecute(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24342, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleResult((Result) result);
    }

    public Result deleteGroupMember() throws Exception {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24340, new Class[0], Result.class);
        if (patchResult.isSupported) {
            return (Result) patchResult.result;
        }
        // The int id is sent as decimal text, so 42 becomes "42".
        return NetInterface.getInstance().removeGroupMember(classId, memberId + "", memberType);
    }

    public void handleResult(Result result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24341, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is reported when there is no listener or when Result.CheckResult returns false.
        if (null != listener && Result.CheckResult(result, context)) {
            // The listener gets the stored member when one was given, otherwise the Result, tagged
            // with this class's simple name.
            listener.onLoadFinished(GroupMemberDeleteTask.class.getSimpleName(), member != null ? member : result);
        }

    }
}
