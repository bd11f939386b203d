/*
 * Restarts the message service whenever any of three broadcasts arrives: boot completed, the user
 * unlocking the screen, or that service's own destroy action. All three actions lead to the same
 * start call in handleBootComplete. Each method first asks PatchProxy whether an installed patch
 * handles the call, and returns early if it does.
 */
package com.prilavex.peiyin.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.SystemUtils;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 接收开机启动完成,手机解锁广播
 */
public class BootUpReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A fully qualified class name handed to SystemUtils.startService as a string, not a class
     * literal, so the compiler will not catch it if the service class is renamed.
     */
    private String serviceClassName = "com.prilavex.peiyin.services.message.MessageService";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 25980, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        CLog.logVerbose("BootUpReceiver", "onReceive action:" + intent.getAction());
        // Any other action falls through all three checks and nothing is started.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            handleBootComplete(context, intent);
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            handleBootComplete(context, intent);
        } else if (intent.getAction().equals("com.prilavex.peiyin.services.message.MessageService_Destroy")) {
            handleBootComplete(context, intent);
        }
    }


    private void handleBootComplete(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 25981, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        CLog.logVerbose("BootUpReceiver", "handleBootComplete start MessageService");
        SystemUtils.startService(context, serviceClassName);
    }


}
