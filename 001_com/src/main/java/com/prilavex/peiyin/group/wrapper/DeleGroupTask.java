/*
 * Runs a group request as a ProgressTask tagged "DeleteGroupTask". requestData hands the work to
 * deleteGroup, which passes groupId and position unchanged to NetInterface.getGroupTaskResult and
 * returns that Result. Network exceptions propagate out of both methods.
 */
package com.prilavex.peiyin.group.wrapper;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DeleGroupTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupId;
    /**
     * This class only forwards it to the network call and does not read it otherwise.
     */
    private int position;

    public DeleGroupTask(Context context, String groupId, int position, OnLoadFinishListener onLoadFinishListener) {
        // The tag string is passed to ProgressTask together with the listener that receives the
        // outcome.
        super(context, "DeleteGroupTask", onLoadFinishListener);
        this.groupId = groupId;
        this.position = position;
    }

    @Override // com.prilavex.peiyin.task.ProgressTask
    public Object requestData() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24582, new Class[0], Object.class);
        return proxy.isSupported ? proxy.result : deleteGroup();
    }

    /**
     * Public, so it can also be called directly. It returns whatever the synchronous network call
     * returns and lets that call's exceptions propagate.
     */
    public Result deleteGroup() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24581, new Class[0], Result.class);
        return proxy.isSupported ? (Result) proxy.result : NetInterface.getInstance().getGroupTaskResult(this.groupId, this.position);
    }
}
