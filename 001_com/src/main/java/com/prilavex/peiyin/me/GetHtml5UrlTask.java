/*
 * Fetches the HTML5 url bean from the network through a ProgressTask and passes it to a listener.
 * requestData does the fetch. notifyListener passes the result to deliverBean, which calls
 * onLoadFinished with the task's tag. Each method first offers the call to a patch redirect and
 * skips its own body when the redirect reports the call as supported.
 */
package com.prilavex.peiyin.me;

import android.app.Activity;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZHtml5UrlBean;

public class GetHtml5UrlTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnLoadFinishListener listener;

    public GetHtml5UrlTask(Activity activity, OnLoadFinishListener listener) {
        // The tag given here is the one listeners receive in onLoadFinished. No progress dialog is
        // shown.
        super(activity, false, "GetHtml5UrlTask");
        this.listener = listener;
        setShowDialog(false);
    }

    @Override // com.prilavex.peiyin.task.ProgressTask
    public Object requestData() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25651, new Class[0], Object.class);
        return proxy.isSupported ? proxy.result : fetchHtml5Url();
    }

    @Override // com.prilavex.peiyin.task.ProgressTask
    public void notifyListener(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 25650, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        deliverBean((FZHtml5UrlBean) data);
    }

    public FZHtml5UrlBean fetchHtml5Url() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25648, new Class[0], FZHtml5UrlBean.class);
        return proxy.isSupported ? (FZHtml5UrlBean) proxy.result : NetInterface.getInstance().getHtml5Urls();
    }

    public void deliverBean(FZHtml5UrlBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 25649, new Class[]{FZHtml5UrlBean.class}, Void.TYPE).isSupported) {
            return;
        }
        OnLoadFinishListener onLoadFinishListener = this.listener;
        // With a null listener, the result is dropped without notice.
        if (onLoadFinishListener != null) {
            onLoadFinishListener.onLoadFinished(this.tag, data);
        }
    }
}
