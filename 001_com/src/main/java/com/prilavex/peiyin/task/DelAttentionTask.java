/*
 * Works like AttentionTask but calls cancelAttention instead of addAttention for the stored target
 * id. It passes that id to the success callback only if Result.CheckResult accepts the reply. The
 * request runs in requestResult on ProgressTask's background thread. The reply returns through
 * notifyListener, which casts it to Result and hands it to handleResult. PatchProxy checks at the
 * top of each method return a patched result when Robust supplies one.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DelAttentionTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int targetId;
    private IResuleSuccess successCallback;

    public DelAttentionTask(Context context, int id, IResuleSuccess successCallback) {
        super(context);
        this.targetId = id;
        this.successCallback = successCallback;
        // Disabling the dialog in the constructor matters because onPreExecute reads the flag as
        // soon as the task is executed.
        setShowDialog(false);
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26642, new Class[0], Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        return requestResult();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26641, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleResult((Result) result);
    }

    public Result requestResult() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26639, new Class[0], Result.class);
        if (patchProxyResult.isSupported) {
            return (Result) patchProxyResult.result;
        }
        return NetInterface.getInstance().cancelAttention(this.context, this.targetId);
    }

    public void handleResult(Result result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26640, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id passed to onSuccess is the same targetId sent to the server, so callers can tell
        // which request finished.
        if (Result.CheckResult(result, this.context) && this.successCallback != null) {
            this.successCallback.onSuccess(this.targetId);
        }
    }
}
