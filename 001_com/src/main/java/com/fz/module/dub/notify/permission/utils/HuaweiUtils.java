/*
 * Static helpers for EMUI devices: one reads the overlay grant through a reflected AppOps call,
 * the other opens the vendor's settings screen. Both catch and log every exception instead of
 * throwing.
 */
package com.fz.module.dub.notify.permission.utils;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Overlay (floating window) permission on EMUI ROMs before Android 6.0: read from AppOps, granted in
 * the vendor's own permission screen.
 */
public class HuaweiUtils {
    private static final String TAG = "HuaweiUtils";
    // AppOpsManager.OP_SYSTEM_ALERT_WINDOW, hidden in the SDK.
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean hasOverlayPermission(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method checkOp = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Any result other than MODE_ALLOWED yields false. A failed method lookup, a null
            // return or a null manager throws inside the try and also ends in false.
            return (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return false;
    }

    public static void openPermissionPage(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        // Lets a non-Activity context start the screen. If the component is absent, the exception
        // is only logged, so the caller cannot tell that nothing opened.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }
}
