/*
 * Removes one member from a class on the server in the background and reports success to a
 * listener. The task base calls requestData, which delegates to deleteClassMember and the
 * kickGroupMember network call. onPostExecute then runs the base step and hands the Result to
 * handleResult. handleResult notifies the listener only when the result check passes.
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

public class ClassMemberDeleteTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String classId;

    private String memberId;

    private int memberType;

    private OnLoadFinishListener listener;

    private GroupMember member;


    public ClassMemberDeleteTask(Context context, OnLoadFinishListener listener, String classId, String memberId, int memberType) {
        super(context);
        this.classId = classId;
        this.memberId = memberId;
        this.memberType = memberType;
        this.listener = listener;
    }

    @Override
    public Object requestData() throws Exception {
        // Robust hot-patch hook: when a patch takes over this method, its result is returned and
        // the body below is skipped. Every method here opens this way.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24272, new Class[0], Object.class);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        return deleteClassMember();
    }

    @Override
    public void onPostExecute(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24271, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(result);
        handleResult((Result) result);
    }

    public Result deleteClassMember() throws Exception {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24269, new Class[0], Result.class);
        if (patchResult.isSupported) {
            return (Result) patchResult.result;
        }
        // String concatenation turns the id into text as it stands, so a null memberId is sent as
        // the four letters "null".
        return NetInterface.getInstance().kickGroupMember(classId, memberId + "", memberType);
    }

    public void handleResult(Result result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24270, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing listener or a false Result.CheckResult ends here silently, and nothing is
        // reported.
        if (null != listener && Result.CheckResult(result, context)) {
            // The payload is member when it is set, otherwise the Result itself. It is tagged with
            // this class's simple name so a shared listener can tell the sources apart.
            listener.onLoadFinished(ClassMemberDeleteTask.class.getSimpleName(), member != null ? member : result);
        }

    }
}
