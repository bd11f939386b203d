/*
 * Sends a request that adds an attention for one target id. When the reply passes
 * Result.CheckResult, the task reports that id through the IResuleSuccess callback. ProgressTask
 * drives the flow: doInBackground calls requestData, which delegates to requestResult on the
 * worker thread. Afterwards onPostExecute calls the overridden notifyListener, which hands the
 * Result to handleResult on the UI thread. Each method first lets a Robust patch take over when
 * PatchProxy reports support.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AttentionTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int targetId;
    private IResuleSuccess successCallback;

    public AttentionTask(Context context, int id, IResuleSuccess successCallback) {
        super(context);
        this.targetId = id;
        this.successCallback = successCallback;
        // The wait dialog is turned off here, before execute, because ProgressTask.onPreExecute
        // reads showDialog.
        setShowDialog(false);
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26638, new Class[0], Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        return requestResult();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26637, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleResult((Result) result);
    }

    public Result requestResult() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26635, new Class[0], Result.class);
        if (patchProxyResult.isSupported) {
            return (Result) patchProxyResult.result;
        }
        return NetInterface.getInstance().addAttention(this.context, this.targetId);
    }

    public void handleResult(Result result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26636, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // The result may be null when requestData threw. The callback fires only when CheckResult
        // accepts the result and a callback was given.
        if (Result.CheckResult(result, this.context) && this.successCallback != null) {
            this.successCallback.onSuccess(this.targetId);
        }
    }
}
