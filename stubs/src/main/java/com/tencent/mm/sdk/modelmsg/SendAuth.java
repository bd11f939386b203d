// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth of the old WeChat SDK (libammsdk.jar, not served): the request
// for a WeChat sign-in.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req {
        public String scope;
        public String state;
    }
}
