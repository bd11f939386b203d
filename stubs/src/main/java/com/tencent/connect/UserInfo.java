// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo): asks QQ's server for the user's profile.
// The QQ server can't be reached from here, so the request reports an I/O error (the SDK's ERROR_IO, -2).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-2, "QQ server not reachable", null));
        }
    }
}
