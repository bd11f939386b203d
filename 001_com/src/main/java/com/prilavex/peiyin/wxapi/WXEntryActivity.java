/*
 * Receives WeChat SDK callbacks. onCreate builds and registers the IWXAPI and has it parse the
 * launching intent, and onNewIntent does the same for later intents, so the SDK calls onReq and
 * onResp. onResp turns auth and share outcomes into an "action_wechat" broadcast plus a toast, or
 * opens a page for a mini program response. onReq opens the main screen for messages from WeChat.
 * onLoadFinished follows an auth-info result with a GetWeChatUserInfoTask and broadcasts the
 * profile it returns. The static callback is shared across instances: setCallback sets it, and any
 * instance's onDestroy clears it.
 */
package com.prilavex.peiyin.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.model.WeChatUserInfo;
import com.prilavex.peiyin.model.WechatAuthInfo;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import refactor.business.main.activity.FZMainActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.utils.FZSystemBarHelper;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, OnLoadFinishListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IWXAPI wxApi;
    public static ShareUtils.SharSuccess callback;

    private void initDataHolders() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27428, new Class[0], void.class).isSupported) {
            // The same app id goes to createWXAPI and registerApp. handleIntent then dispatches
            // the launching intent to this activity's onReq or onResp.
            this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // wxApi is only assigned here, so onNewIntent depends on onCreate having run first.
            this.wxApi.handleIntent(this.getIntent(), this);
        }
    }

    @Override
    public void onLoadFinished(String tag, Object data) {
        if (!PatchProxy.proxy(new Object[]{tag, data}, this, changeQuickRedirect, false, 27431, new Class[]{String.class, Object.class}, void.class).isSupported) {
            // A null tag or null data ends the flow by closing the activity. An unknown non-null
            // tag leaves the activity open.
            if (tag != null && data != null) {
                if (tag.equals("GetWeChatAuthInfoTask")) {
                    WechatAuthInfo wechatAuthInfo = (WechatAuthInfo) data;
                    (new GetWeChatUserInfoTask(this, wechatAuthInfo.access_token, wechatAuthInfo.openid, this)).execute(new Void[0]);
                    String url = "https://api.weixin.qq.com/sns/userinfo?qupeiyin=1&access_token=" + wechatAuthInfo.access_token + "&openid=" + wechatAuthInfo.openid;
                } else if (tag.equals("GetWeChatUserInfoTask")) {
                    // The activity closes only after the profile has been broadcast.
                    BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO", "wechat_user_info", (WeChatUserInfo) data);
                    this.finish();
                }
            } else {
                this.finish();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27426, new Class[]{Bundle.class}, void.class).isSupported) {
            super.onCreate(savedInstanceState);
            this.initDataHolders();
            FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0F);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27432, new Class[0], void.class).isSupported) {
            // This clears the share callback for every instance, not just the one that set it.
            callback = null;
            super.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 27427, new Class[]{Intent.class}, void.class).isSupported) {
            super.onNewIntent(intent);
            // setIntent makes getIntent return the newest intent rather than the one that started
            // the activity.
            this.setIntent(intent);
            this.wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        if (!PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 27429, new Class[]{BaseReq.class}, void.class).isSupported) {
            // type 4: a message opened from inside WeChat
            if (req.getType() == 4 && req instanceof ShowMessageFromWX.Req) {
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                WXMediaMessage wxMsg = showReq.message;
                String extMsg = wxMsg.messageExt;
                // The main screen is started first so that any web page opened next stacks above
                // it.
                Intent intent = FZMainActivity.createIntent(this, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                if (!FZUtils.isNullOrEmpty(extMsg)) {
                    // Only text containing "://" is treated as a URL. Other text just leaves the
                    // main screen open.
                    if (extMsg.contains("://")) {
                        FZWebViewActivity.intentForUrl(this, extMsg).start();
                    }
                }
            }
            // Every request ends the activity, including request types that are not handled.
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 27430, new Class[]{BaseResp.class}, void.class).isSupported) {
            // type 19: response from a launched mini program
            if (resp.getType() == 19) {
                // The cast relies on every type 19 response being a WXLaunchMiniProgram.Resp.
                // extMsg is used directly as the page URL.
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
                String extMsg = launchMiniProResp.extMsg;
                Intent intent = FZWebViewActivity.intentForUrl(baseActivity, extMsg).getIntent();
                if (intent != null) {
                    baseActivity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent("action_wechat");
                int result = 0;
                int msg = 0;
                // Examples: errCode -2 gives result 2 with the cancel text, and errCode 0 gives
                // result 1, fires the share callback and, for an auth response, adds the auth
                // code.
                switch (resp.errCode) {
                    case -4:
                        result = 3;
                        msg = R.string.auth_bind_denied;
                        break;
                    case -2:
                        result = 2;
                        msg = R.string.auth_bind_cancel;
                        break;
                    case 0:
                        result = 1;
                        msg = R.string.auth_bind_succeed;
                        if (callback != null)
                            callback.onShareSuccess();
                        if (resp instanceof SendAuth.Resp) {
                            SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                            String code = sendResp.code;
                            intent.putExtra("wechat_code", code);
                        }
                        break;
                    default:
                        result = 3;
                        // Unlisted error codes report result 3, the same as a denial.
                        msg = 2131823724;
                        break;
                }
                intent.putExtra("code", result);
                // A null or empty errStr is sent as "" so receivers always get a string.
                intent.putExtra("msg", TextUtils.isEmpty(resp.errStr) ? "" : resp.errStr);
                // setPackage limits delivery of the result broadcast to this app's own receivers.
                intent.setPackage(this.getPackageName());
                this.sendBroadcast(intent);
                ToastUtils.show(this, msg);
                // The cancel broadcast goes out for every outcome, success included.
                BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR");
            }
            // Every response closes the activity, whichever branch handled it.
            WXEntryActivity.this.finish();
        }
    }

    public static void setCallback(ShareUtils.SharSuccess callback) {
        // The callback is static, so it outlives the activity until onDestroy clears it.
        WXEntryActivity.callback = callback;
    }
}
