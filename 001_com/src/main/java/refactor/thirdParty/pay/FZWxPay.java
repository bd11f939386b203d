/*
 * Sends payment requests through IWXAPI. The constructor creates and registers the API with the
 * application context. pay copies caller-supplied fields into a PayReq and sends it, or shows a
 * toast and returns when the client app is not installed. pay returns nothing and takes no
 * callback.
 */
package refactor.thirdParty.pay;

import com.welvonor.publicutils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import refactor.FZApplicationCompat;

/**
 * 微信支付。
 */

public class FZWxPay {

    private IWXAPI api;

    public FZWxPay(){
        // The same app id string is passed to createWXAPI and registerApp.
        api = WXAPIFactory.createWXAPI(FZApplicationCompat.getAppContext(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    public void pay(String appId, String partnerId, String prePayId, String nonceStr, String sign, String timeStamp) {

        // Checked first so that no request is built or sent without the client installed.
        if (!api.isWXAppInstalled()) {
            // 提示未安装微信
            ToastUtils.show(FZApplicationCompat.getAppContext(), FZApplicationCompat.getAppContext().getString(2131823049));
            return;
        }

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prePayId;
        request.nonceStr = nonceStr;
        // packageValue is fixed, and the other fields are copied as given, so they must be exactly
        // the values the sign was generated for.
        request.packageValue = "Sign=WXPay";
        request.sign = sign;
        request.timeStamp = timeStamp;

        api.sendReq(request);//唤起微信客户端
    }

    /**
     * Result interface with an int code and a message; nothing in this class calls it.
     */
    public interface FZWXPayCallBack {
        void onWxPayResult(int result, String message);
    }

}
