/*
 * Fetches a WeChat user profile for a given access token and openid, then reports it to a
 * listener. requestData gets the profile through fetchUserInfo, and notifyListener casts the
 * result and hands it to deliverResult, which calls the listener with the task's tag. Each method
 * first calls PatchProxy.proxy. When that call reports isSupported, the method returns the patch's
 * result instead of running its own body.
 */
package com.prilavex.peiyin.wxapi;

import android.content.Context;

import com.prilavex.peiyin.model.WeChatUserInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetWeChatUserInfoTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String accessToken;
    private String openId;
    private OnLoadFinishListener listener;

    public GetWeChatUserInfoTask(Context context, String accessToken, String openId, OnLoadFinishListener listener) {
        // The third argument is the tag that WXEntryActivity.onLoadFinished compares against to
        // recognise this task's result, so renaming it breaks that dispatch.
        super(context, false, "GetWeChatUserInfoTask");
        this.accessToken = accessToken;
        this.openId = openId;
        this.listener = listener;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27424, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        } else {
            return this.fetchUserInfo();
        }
    }

    @Override
    public void notifyListener(Object result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27423, new Class[]{Object.class}, void.class).isSupported) {
            // The cast throws if the result is anything other than a WeChatUserInfo, though null
            // passes through to deliverResult.
            this.deliverResult((WeChatUserInfo) result);
        }
    }

    public WeChatUserInfo fetchUserInfo() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27421, new Class[0], WeChatUserInfo.class);
        if (proxyResult.isSupported) {
            return (WeChatUserInfo) proxyResult.result;
        } else {
            return NetInterface.getInstance().getWeChatUserInfo(accessToken, openId);
        }
    }

    public void deliverResult(WeChatUserInfo data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27422, new Class[]{WeChatUserInfo.class}, void.class).isSupported) {
            // With no listener the fetched profile is silently dropped.
            if (this.listener != null)
                this.listener.onLoadFinished(tag, data);
        }
    }
}
