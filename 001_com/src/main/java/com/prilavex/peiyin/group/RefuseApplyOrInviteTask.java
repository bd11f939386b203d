/*
 * Sends a refusal for a pending group matter and reports the outcome to an optional listener.
 * requestData delegates to refuseRequest, which chooses refuseApply or refuseInvite by the
 * matter's type. notifyListener casts the result to Result and passes it to deliverResult, which
 * calls listener12.onLoadFinished with the inherited tag.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RefuseApplyOrInviteTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case deliverResult drops the result silently.
     */
    private OnLoadFinishListener listener12;
    /**
     * Supplies the type, the group_id and, for type 1, the from_uid used by refuseRequest.
     */
    private UnprogressedMatter matter;

    public RefuseApplyOrInviteTask(
            Context context, OnLoadFinishListener listener12, UnprogressedMatter matter) {
        super(context, "RefuseApplyOrInviteTask");
        this.listener12 = listener12;
        this.matter=matter;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 24182, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return refuseRequest();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24181,
                new Class[] {Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on refuseRequest returning a Result; a patched requestData returning
        // another type would throw here.
        deliverResult((com.prilavex.peiyin.model.Result) result);
    }

    public com.prilavex.peiyin.model.Result refuseRequest() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 24179, new Class[0], com.prilavex.peiyin.model.Result.class);
        if (proxyResult.isSupported) {
            return (com.prilavex.peiyin.model.Result) proxyResult.result;
        }
        // Type 1 refuses the sender's request to join; every other type refuses an invitation to
        // the group. matter must not be null.
        if(matter.type==1){
            return NetInterface.getInstance().refuseApply(matter.group_id, matter.from_uid);
        }else{
            // Any type other than 1, such as 0 or 2, lands here, and only the group id is sent,
            // with no user id.
            return NetInterface.getInstance().refuseInvite(matter.group_id);
        }

    }

    public void deliverResult(com.prilavex.peiyin.model.Result resultData){
        if (PatchProxy.proxy(new Object[]{resultData}, this, changeQuickRedirect, false, 24180,
                new Class[] {com.prilavex.peiyin.model.Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tag passed along lets one listener tell this task's result apart from those of other
        // tasks.
        if(listener12!=null){
            listener12.onLoadFinished(tag, resultData);
        }
    }
}
