// Stand-in for the Qiyu (NetEase) customer service SDK (com.qiyukf.unicorn.api.Unicorn).
// The Qiyu service can't be reached from here: setting the user fails with a connection error,
// no service page is made, and nobody has unread messages.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onFailed(ResponseCode.RES_ECONNECTION);
        }
        return false;
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup menuContainer) {
        return null;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean register) {
    }

    public static void logout() {
    }
}
