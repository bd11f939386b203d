/*
 * Receives DingTalk's callback intent, passes it to the DingTalk share SDK, and forwards the
 * outcome as a broadcast scoped to this app before closing. onCreate builds the SDK API with the
 * app id from ShareProxy's config and calls handleIntent, which delivers the result to onResp.
 * onResp logs the error code and text. Except for the authorization response, it broadcasts
 * action_dd carrying code and msg, and it then finishes.
 */
package com.fz.lib.loginshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareConfig;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 钉钉回调Activity
 */
public class DDCallbackActivity extends Activity implements IDDAPIEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IDDShareApi ddShareApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 373, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // If no config has been set, reading dingTalkAppId throws inside the try below, and the
        // activity logs the error and closes.
        ShareConfig shareConfig = ShareProxy.getInstance().getConfig();
        try {
            // Any failure creating the API or handling the intent is logged and the activity
            // is then closed.
            ddShareApi = DDShareApiFactory.createDDShareApi(this, shareConfig.dingTalkAppId, true);
            ddShareApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            FZLogger.error(FZLogger.createTag("DDCallbackActivity"), e.getMessage());
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 374, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        int errorCode = resp.mErrCode;

        FZLogger.debug(FZLogger.createTag("DDCallbackActivity"), "errorCode==========>" + errorCode);

        String errMsg = resp.mErrStr;

        FZLogger.debug(FZLogger.createTag("DDCallbackActivity"), "errMsg==========>" + errMsg);

        // 登录授权的回调不广播，其余结果广播出去
        if (resp.getType() != 100 || !(resp instanceof SendAuth.Resp)) {
            Intent intent = new Intent("action_dd");
            // setPackage restricts delivery to receivers in this app's package.
            intent.setPackage(getPackageName());
            intent.putExtra("code", errorCode);
            intent.putExtra("msg", errMsg);
            sendBroadcast(intent);
        }
        // The activity finishes after every response, whether or not it was broadcast.
        finish();
    }

    /**
     * Incoming requests are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
}
