/*
 * Reads facts about the running app and the device through Android system services and returns
 * them as plain values. Lookups that can fail fall back to a neutral value (0, "" or false)
 * instead of throwing. The two version getters share packageInfo, the device token goes through
 * getDeviceId, and isTopActivity goes through topActivity. The process, task and service checks
 * each query ActivityManager again on every call, so a result reflects only that moment and no
 * state is kept between calls.
 */
package com.welvonor.publicutils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * App version, device ids, network state and running activities/services.
 */
public class SystemUtils {

    /**
     * Flags 0 ask for the basic record only. An unknown package name yields null, which both
     * version getters turn into their fallback.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed package lookup reports version code 0.
        return info == null ? 0 : info.versionCode;
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Only a missing record gives "". A record whose versionName is null passes that null
        // through.
        return info == null ? "" : info.versionName;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null setting becomes "", so callers can compare or concatenate without a null check.
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        // The device id and the device token come from this same call, so both getters return the
        // same string.
        return FZDeviceIDUtil.getInstance().getDeviceId(context);
    }

    public static String getDeviceToken(Context context) {
        return getDeviceId(context);
    }

    /**
     * The subscriber id, or "" when it can't be read (no permission or no SIM).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        // SecurityException, thrown when the phone-state permission is missing, is a
        // RuntimeException, so this try turns it into "".
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = manager == null ? null : manager.getSubscriberId();
            // A missing telephony service and a null subscriber id both end as "".
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Android no longer gives apps the MAC address; its fixed placeholder is returned.
     */
    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppRunning(String packageName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // This is a prefix match: packageName "com.a" also matches "com.a:push" and a
                // process of a longer package name such as "com.ab".
                if (process.processName.startsWith(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the package's process is in the foreground.
     */
    public static boolean isTopApp(String packageName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // This is an exact match, so only the main process counts. The first match
                // decides: a lower importance returns false without checking further.
                if (process.processName.equals(packageName)) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    private static ComponentName topActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        // With no task there is no top activity, so isTopActivity answers false.
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        // Only the first task is considered; the app's other tasks are ignored.
        return tasks.get(0).getTaskInfo().topActivity;
    }

    public static boolean isTopActivity(String className, Context context) {
        ComponentName top = topActivity(context);
        return top != null && top.getClassName().equals(className);
    }

    /**
     * Whether an activity of the class is in one of the app's tasks.
     */
    public static boolean isActivityRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Only the two ends of each task's stack are compared, so an activity in the middle of
            // a task is not found.
            if ((info.topActivity != null && info.topActivity.getClassName().equals(className))
                    || (info.baseActivity != null && info.baseActivity.getClassName().equals(className))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on the count, so the loop sees the whole list the system
        // returns.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void startService(Context context, String className) {
        Intent intent = new Intent();
        // The class is resolved inside this app's own package, which makes the intent explicit.
        intent.setClassName(context, className);
        context.startService(intent);
    }
}
