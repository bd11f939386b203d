/*
 * Base activity for WeChat callbacks. It routes WeChat SDK intents to onResp and turns each result
 * into either a mini-program callback for the subclass or an action_wechat broadcast within the
 * app, then finishes. onCreate must run first because it creates wxApi, which onNewIntent and
 * onActivityResult reuse. The app id comes from ShareProxy's config, or from LoginProxy's config
 * when no share config exists. Subclasses implement onLaunchMiniProgramResult.
 */
package com.fz.lib.loginshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.share.ShareConfig;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调过渡Activity
 */
public abstract class WechatCallbackActivity extends Activity implements IWXAPIEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = WechatCallbackActivity.class.getSimpleName();

    private IWXAPI wxApi;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 380, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities started here are also passed to the SDK, which reports them
        // through onResp.
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 379, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        ShareConfig shareConfig = ShareProxy.getInstance().getConfig();
        // The share config takes precedence; LoginProxy is consulted only when it is null.
        String appId = shareConfig != null ? shareConfig.wechatAppId : LoginProxy.getInstance().getConfig().wechatAppId;
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        boolean handled = wxApi.handleIntent(getIntent(), this);
        // An intent the SDK does not handle is logged, and the activity closes at once.
        if (!handled) {
            FZLogger.error(TAG, "参数不合法， 未被SDK处理");
            finish();
        }
    }

    public abstract void onLaunchMiniProgramResult(String extMsg);

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 381, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current after a relaunch with a new intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);   // onResp中会回调
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 382, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 19 responses are cast to WXLaunchMiniProgram.Resp, and their extMsg goes to the
        // subclass instead of being broadcast.
        if (baseResp.getType() == 19) {
            String extMsg = ((WXLaunchMiniProgram.Resp)baseResp).extMsg;
            onLaunchMiniProgramResult(extMsg);
        } else {
            Intent intent = new Intent("action_wechat");
            intent.setPackage(getPackageName());
            // SDK error codes map to the app's result code. -2 becomes 2. 0 becomes 1, with the
            // authorization code attached as wechat_code when the response is a SendAuth.Resp. Any
            // other value becomes 3, with errStr sent as msg. Example: errCode 5 broadcasts code 3
            // plus its errStr.
            switch (baseResp.errCode) {
                case -2:
                    intent.putExtra("code", 2);
                    break;
                case 0:
                    if (baseResp instanceof SendAuth.Resp) {
                        intent.putExtra("wechat_code", ((SendAuth.Resp) baseResp).code);
                    }
                    intent.putExtra("code", 1);
                    break;
                default:
                    intent.putExtra("code", 3);
                    intent.putExtra("msg", baseResp.errStr);
            }
            sendBroadcast(intent);
        }
        // Both branches end here, so this transitional activity closes once it has handled a
        // result.
        finish();
    }
}
