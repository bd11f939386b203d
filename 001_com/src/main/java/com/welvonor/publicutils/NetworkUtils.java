package com.welvonor.publicutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtils {

    /**
     * Whether a network is connected; when not and showToast is set, the user is told.
     */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        boolean available = getNetworkType(context) != -1;
        if (!available && showToast) {
            ToastUtils.show(context, R.string.common_net_unavailable);
        }
        return available;
    }

    /**
     * ConnectivityManager.TYPE_MOBILE (0), TYPE_WIFI (1) and so on, or -1 when not connected.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
