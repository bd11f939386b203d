// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI of the old WeChat SDK (libammsdk.jar, not served): the app's handle
// on the WeChat client.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendAuth.Req req);
}
