/*
 * Checks and requests the permission to draw overlay windows, through one shared instance.
 * `hasPermission` and `ensurePermission` both go through `checkPermission`. Below API 23, it picks
 * a check by the detected phone ROM; otherwise it uses the system `canDrawOverlays` call, with
 * Meizu handled apart. When the permission is missing, `ensurePermission` shows a dialog. Its
 * positive button calls `openPermissionSettings`, which opens a ROM-specific page or falls back to
 * `requestPermission` and the system overlay settings screen.
 */
package com.fz.module.dub.notify.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.fz.module.dub.notify.permission.utils.HuaweiUtils;
import com.fz.module.dub.notify.permission.utils.MeizuUtils;
import com.fz.module.dub.notify.permission.utils.MiuiUtils;
import com.fz.module.dub.notify.permission.utils.OppoUtils;
import com.fz.module.dub.notify.permission.utils.QikuUtils;
import com.fz.module.dub.notify.permission.utils.RomUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class NotifyWindowManager {
    /**
     * Each `PatchProxy.proxy` guard below passes its arguments to this redirect. When the result
     * reports `isSupported`, the method returns early with the proxy's result and its own body
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * `volatile` makes double-checked locking in `getInstance` publish a fully built instance to
     * other threads.
     */
    private volatile static NotifyWindowManager instance;


    public boolean hasPermission(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4905, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return checkPermission(context);
    }

    public static NotifyWindowManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4904, new Class[0], NotifyWindowManager.class);
        if (result.isSupported) {
            return (NotifyWindowManager) result.result;
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (NotifyWindowManager.class) {
                if (instance == null) instance = new NotifyWindowManager();
            }
        }
        return instance;
    }

    /**
     * Only asks the user; nothing is granted here. When the check passes, nothing happens.
     */
    public void ensurePermission(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4906, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!checkPermission(context)) {
            showPermissionDialog(context);
        }
    }

    private boolean checkPermission(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4907, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //6.0 版本之后由于 google 增加了对悬浮窗权限的管理，所以方式就统一了
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.isMiuiRom()) {
                return MiuiUtils.hasOverlayPermission(context);
            } else if (RomUtils.isMeizuRom()) {
                return MeizuUtils.hasOverlayPermission(context);
            } else if (RomUtils.isHuaweiRom()) {
                return HuaweiUtils.hasOverlayPermission(context);
            } else if (RomUtils.isQikuRom()) {
                return QikuUtils.hasOverlayPermission(context);
            } else if (RomUtils.isOppoRom()) {
                return OppoUtils.hasOverlayPermission(context);
            } else {
                return checkOverlayPermission(context);
            }
        } else {
            return checkOverlayPermission(context);
        }
    }

    public void requestPermission(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4911, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Meizu takes its own page on any API level. Other ROMs below API 23 get nothing from this
        // method.
        if (RomUtils.isMeizuRom()) {
            MeizuUtils.openPermissionPage(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                openOverlaySettings(context);
            } catch (Exception e) {
                Log.e("FZFloatWindowManager", Log.getStackTraceString(e));
            }
        }
    }

    public static void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4912, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the action through reflection. If the field is missing, `NoSuchFieldException`
        // propagates to the caller, and `requestPermission` catches and logs it.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        String action = field.get(null).toString();
        Intent intent = new Intent(action);
        // `NEW_TASK` lets the activity start even when `context` is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The `package:` URI points the settings screen at this app rather than the list of all
        // apps.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private boolean checkOverlayPermission(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4908, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Meizu is tested before the version check, so it uses its own check even on API 23+. If
        // `canDrawOverlays` throws, the error is logged and the method falls through to true, as
        // it also does below API 23.
        if (RomUtils.isMeizuRom()) {
            return MeizuUtils.hasOverlayPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Settings.canDrawOverlays(context);
            } catch (Exception e) {
                Log.e("FZFloatWindowManager", Log.getStackTraceString(e));
            }
        }
        return true;
    }

    private void showPermissionDialog(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4909, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle("")
                .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                .setPositiveButton("现在去开启", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4915, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }
                        openPermissionSettings(context, true);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4914, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    return;
                }
                // Passes false, so `openPermissionSettings` returns at once. This button's only
                // effect is closing and tracking the dialog.
                openPermissionSettings(context, false);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).create().show();
    }

    private void openPermissionSettings(Context context, boolean openInSettings) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(openInSettings ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4910, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With `openInSettings` false, nothing opens; only the positive button passes true.
        if (!openInSettings) return;
        // Below API 23, a ROM outside the five listed gets no settings page at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.isMiuiRom()) {
                MiuiUtils.openPermissionPage(context);
            } else if (RomUtils.isMeizuRom()) {
                MeizuUtils.openPermissionPage(context);
            } else if (RomUtils.isHuaweiRom()) {
                HuaweiUtils.openPermissionPage(context);
            } else if (RomUtils.isQikuRom()) {
                QikuUtils.openPermissionPage(context);
            } else if (RomUtils.isOppoRom()) {
                OppoUtils.openPermissionPage(context);
            }
        } else {
            // On API 23+, this goes through `requestPermission`: the Meizu page on Meizu,
            // otherwise the system overlay settings for this package.
            requestPermission(context);
        }
    }
}
