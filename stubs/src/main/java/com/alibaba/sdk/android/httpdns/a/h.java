// Stand-in for class h of the Alibaba Cloud HTTPDNS SDK (com.alibaba.sdk.android.httpdns.a, obfuscated): the settings
// that b and the handler i use. The SDK fetches them from its server; no SDK or server is here, so nothing is fetched
// and g() has no value (null).
package com.alibaba.sdk.android.httpdns.a;

import android.content.Context;

public class h {
    private String value;

    public h() {
    }

    /** Asks for the settings to be refreshed; nothing to fetch from here. */
    public void c(Context context) {
    }

    /** Refreshes the settings (run by i on its looper); nothing to fetch from here. */
    public void d(Context context) {
    }

    public String g() {
        return value;
    }
}
