// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK (libammsdk.jar, not served). Sign-in:
// there is no WeChat client here, so registering and sending fail (false) as the SDK does when WeChat is missing,
// and no sign-in response ever comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(SendAuth.Req req) {
                return false;
            }
        };
    }
}
