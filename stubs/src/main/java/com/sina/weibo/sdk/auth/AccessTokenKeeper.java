// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.AccessTokenKeeper): keeps the token in preferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        // Unlike the SDK's commit, saves via apply, without a refresh token.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_in", token.getExpiresTime())
                .apply();
    }
}
