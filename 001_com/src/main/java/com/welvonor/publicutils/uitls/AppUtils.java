package com.welvonor.publicutils.uitls;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import java.util.List;

/**
 * Screen, text, storage and app state helpers.
 */
public class AppUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True when the text holds a character outside the Basic Multilingual Plane (most emoji) or a
     * symbol from the emoji blocks.
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for a non-empty text of digits only.
     */
    public static boolean isDigits(String text) {
        return text != null && text.matches("\\d+");
    }

    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Device and system lines for log headers.
     */
    public static String buildSystemInfo(Context context) {
        return "brand:" + Build.BRAND + "\nmodel:" + Build.MODEL + "\nsdk:" + Build.VERSION.SDK_INT
                + "\nrelease:" + Build.VERSION.RELEASE + "\npackage:" + context.getPackageName() + "\n";
    }

    /**
     * Whether the app's top activity is the named one.
     */
    public static boolean isActivityForeground(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).getTaskInfo().topActivity;
        return top != null && top.getClassName().equals(className);
    }

    /**
     * Sets the listener on each view of the ids found under root.
     */
    public static void setOnClickListeners(int[] ids, View root, View.OnClickListener listener) {
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
