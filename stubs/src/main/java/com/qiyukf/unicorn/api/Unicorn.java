// Stand-in for the Qiyu (NetEase) customer service SDK (com.qiyukf.unicorn.api.Unicorn).
// The Qiyu service can't be reached from here: the user handed over is kept and reported set, the service page shows
// the consultation it was opened for with no messages, and nobody has unread messages.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        return true;
    }

    private static YSFUserInfo user;

    public static boolean setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        user = userInfo;
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup menuContainer) {
        return user == null ? null : ServiceMessageFragment.create(title, source, menuContainer);
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean register) {
    }

    public static void logout() {
        user = null;
    }
}
