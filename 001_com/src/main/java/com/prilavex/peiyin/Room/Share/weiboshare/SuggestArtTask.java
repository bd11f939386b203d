/*
 * Loads one show by id as a ProgressTask and hands the returned Result to a listener. requestData
 * goes through fetchSuggestResult to NetInterface.getShowById with the artId given at
 * construction. notifyListener passes the result and the task's tag on to the listener, if one was
 * supplied.
 */
package com.prilavex.peiyin.Room.Share.weiboshare;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SuggestArtTask extends ProgressTask {


    public static ChangeQuickRedirect changeQuickRedirect;
    private OnLoadFinishListener listener;
    private int artId;

    public SuggestArtTask(Context context, String tag, OnLoadFinishListener listener, int artId) {
        super(context, tag);
        this.artId = artId;
        this.listener = listener;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18518, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return fetchSuggestResult();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18517, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes requestData produced a Result; any other non-null object throws
        // ClassCastException here.
        deliverResult((Result) result);
    }

    public Result fetchSuggestResult() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18515, new Class[0], Result.class);
        if (proxyResult.isSupported) {
            return (Result) proxyResult.result;
        }
        // Exceptions from the network call are not caught and propagate out of requestData.
        return NetInterface.getInstance().getShowById(this.artId);
    }

    public void deliverResult(Result data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18516, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null listener is allowed; the result is then dropped without notice.
        if (this.listener != null) {
            this.listener.onLoadFinished(this.tag, data);
        }
    }
}
