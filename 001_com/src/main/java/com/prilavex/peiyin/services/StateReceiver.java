/*
 * Listens for connectivity changes and rebroadcasts them as the app's own
 * ACTION_NETWORK_CONNECTION_CHANGE action through BroadCastReceiverUtil. When the network is
 * available the broadcast always goes out. When it is lost, it goes out only if SystemUtils
 * reports the app's package as running. Both methods defer to PatchProxy first.
 */
package com.prilavex.peiyin.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.SystemUtils;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StateReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 25987, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        CLog.logVerbose("StateReceiver", "onReceive action:" + intent.getAction());
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            handleConnectivityChange(context, intent);
        }
    }


    private void handleConnectivityChange(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 25988, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isAvailable = SystemUtils.isNetworkAvailable(context);
        if (isAvailable) {//网络恢复了
            // This repeat check is always true when reached from onReceive, since onReceive only
            // calls in for CONNECTIVITY_ACTION.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The same action is sent for gain and loss, so listeners must query connectivity
                // themselves to tell the two states apart.
                Intent netIntent = new Intent("com.prilavex.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE");
                BroadCastReceiverUtil.sendBroadcast(context, netIntent);
                CLog.logVerbose("StateReceiver", "网络状态改变, 当前网络可用");
            }
        } else if (!isAvailable) {
            //没有网络了
            if (!SystemUtils.isAppRunning("com.prilavex.peiyin", context)) {
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Reached only when the network is down and the package is reported running; if
                // the app is not running, the empty branch above sends nothing.
                Intent netIntent = new Intent("com.prilavex.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE");
                BroadCastReceiverUtil.sendBroadcast(context, netIntent);
                CLog.logVerbose("StateReceiver", "网络状态改变, 当前网络不可用");
            }
        }

    }

}
