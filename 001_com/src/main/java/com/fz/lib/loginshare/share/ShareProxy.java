/*
 * Single entry point that routes a share request to the platform implementation for its type and
 * keeps that implementation for later activity results. init only stores the ShareConfig. share
 * detaches any previous implementation, checks the network, creates a fresh QQ, WeChat, Weibo or
 * DD implementation, initialises it with the stored config and starts the share. onActivityResult
 * forwards to whichever implementation the last share created, and detach releases it.
 */
package com.fz.lib.loginshare.share;

import android.content.Context;
import android.content.Intent;

import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>描述：分享代理实现</p>
 *
 */
public class ShareProxy implements IShare {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance on its first call.
     */
    private static ShareProxy instance;
    private IShare shareImpl;
    /**
     * Null until init runs, and passed unchanged to each new implementation's init.
     */
    private ShareConfig config;

    public static ShareProxy getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 471, new Class[0], ShareProxy.class);
        if (proxy.isSupported) {
            return (ShareProxy) proxy.result;
        }
        if (instance == null) {
            instance = new ShareProxy();
        }
        return instance;
    }

    public ShareConfig getConfig() {
        return config;
    }

    private ShareProxy() {
    }

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no current implementation, this only clears the field.
        if (shareImpl != null) {
            shareImpl.detach();
        }
        shareImpl = null;
    }

    @Override
    public void init(Context context, ShareConfig config) {
        //初始化
        this.config = config;
    }

    @Override
    public void share(Context context, int type, ShareEntity entity, ShareCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(type), entity, callback}, this, changeQuickRedirect, false, 472, new Class[]{Context.class, Integer.TYPE, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The previous implementation is detached before anything else, so at most one platform
        // implementation is held at a time.
        if (shareImpl != null)
            shareImpl.detach();
        shareImpl = null;
        if (Util.isNetworkAvailable(context)) {
            // Types 1 and 2 go to QQ, 3 and 4 to WeChat, 5 to Weibo and 7 to DD; any other type,
            // such as 6, leaves shareImpl null and the callback is never called.
            switch (type) {
                case 1:
                case 2:
                    shareImpl = new QQShare();
                    break;
                case 3:
                case 4:
                    shareImpl = new WechatShare();
                    break;
                case 5:
                    shareImpl = new WeiboShare();
                    break;
                default:
                    if (type == 7) {
                        shareImpl = new DDShare();
                    }
            }
            if (shareImpl != null) {
                shareImpl.init(context, config);
                shareImpl.share(context, type, entity, callback);
            }
        } else {
            // When offline, the callback gets the no-network string with code "0" and no
            // implementation is created.
            callback.onError(context.getString(R.string.lib_loginshare_share_no_net), "0");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive after detach, or before any share, are dropped.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 473, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported || shareImpl == null) {
            return;
        }
        shareImpl.onActivityResult(requestCode, resultCode, data);
    }
}
