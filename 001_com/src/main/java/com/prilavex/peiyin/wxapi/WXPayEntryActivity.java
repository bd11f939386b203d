package com.prilavex.peiyin.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.pay.InterfacePay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's result screen: WeChat opens it with the answer to a payment, which is passed to
 * payListener before the screen closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Set by the screen that starts a WeChat payment and cleared when that screen goes away.
     */
    public static InterfacePay.PayListener payListener;
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * WeChat answers 0 paid, -2 cancelled, any other code failed; the listeners take 2 for a
     * cancel (as the "action_wechat" answers of WXEntryActivity), the other codes as WeChat gives them.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payListener != null) {
            payListener.onPayResult(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : resp.errCode, resp.errStr);
        }
        finish();
    }
}
