// Stand-in for the Sina Weibo SDK 2.x (com.sina.weibo.sdk.auth.WeiboAuth): the app's key, redirect url and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
