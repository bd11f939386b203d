/*
 * Static device and UI helpers built on the application context captured when the class loads.
 * They check network state, query free space on external storage and the system partition, and
 * report screen size and on/off state and running tasks. Others call View.setLayerType and an
 * internal notification icon id through reflection, and show toasts through the ToastHelper
 * singleton. Window width and height are read once and cached in static fields. Failures in the
 * reflective helpers are printed or ignored rather than thrown.
 */
package com.baidu.android.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.baidu.android.CommonSdk;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Util {

    /**
     * 24*60*60*1000 is 86,400,000 milliseconds, which fits in int before widening to long.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;

    /**
     * The same values as View.LAYER_TYPE_NONE, LAYER_TYPE_SOFTWARE and LAYER_TYPE_HARDWARE, passed
     * to setLayerType by reflection.
     */
    private static final int LAYER_TYPE_NONE = 0;
    private static final int LAYER_TYPE_SOFTWARE = 1;
    private static final int LAYER_TYPE_HARDWARE = 2;

    private static final Context context = CommonSdk.getAppContext();
    private static int windowWidth = 0;
    private static int windowHeight = 0;

    public static int round(float d) {
        // Adds 0.5 and truncates, so 2.5 gives 3 and 2.4 gives 2.
        return (int) (d + 0.5f);
    }

    /**
     *
     * @MethodTitle: setLayerType
     * @MethodDescription: Sets the type of layer paint to be used when
     *                     drawing the view into an offscreen buffer and the
     *                     related paint used.
     *
     * @return void
     *
     */
    private static void setLayerType(View view, int layerType) {
        try {
            // Looked up at runtime, so the code also loads where View has no setLayerType; a
            // missing method only prints the exception.
            Method setLayerTypeMethod = View.class.getMethod("setLayerType", new Class<?>[] {int.class, Paint.class});
            if (setLayerTypeMethod != null) {
                setLayerTypeMethod.invoke(view, layerType, null);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void setLayerTypeNone(View view) {
        setLayerType(view, LAYER_TYPE_NONE);
    }

    public static void setLayerTypeSoftware(View view) {
        setLayerType(view, LAYER_TYPE_SOFTWARE);
    }

    public static void setLayerTypeHardware(View view) {
        setLayerType(view, LAYER_TYPE_HARDWARE);
    }

    /**
     * @MethodTitle: changeNotifyIcon
     * @MethodDescription: 修改Notification的icon
     * @param remoteViews
     * @param resId
     *
     * @return void
     *
     */
    public static void changeNotifyIcon(RemoteViews remoteViews, int resId) {
        if (remoteViews == null)
            return;

        // From API 14, the internal com.android.internal.R.id.icon id is read by reflection and
        // the view with that id in remoteViews gets resId; below API 14, or on any error, nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Class<?> rIdClazz = Class.forName("com.android.internal.R$id");
                Field iconField = rIdClazz.getField("icon");
                iconField.setAccessible(true);
                remoteViews.setImageViewResource(iconField.getInt(null), resId);
            } catch (Exception e) {
            }
        }
    }

    /**
     *
     * @MethodTitle: getSDCardAvailableSpace
     * @MethodDescription: 获取SD卡剩余空间,单位KB
     * @return long
     *
     */
    public static long getSDCardAvailableSpace() {
        // Returns 0 when storage is not mounted; otherwise it gives free blocks times block size
        // in bytes, divided by 1024. For example, 1000 blocks of 4096 bytes give 4000 KB; both
        // factors are long, so the product is computed in long.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdCardDir = Environment.getExternalStorageDirectory();// 获取SD卡目录
            StatFs sf = new StatFs(sdCardDir.getPath());// 获取SD卡的状态
            long blockSize = sf.getBlockSize(); // 获取SD卡bolck的SIZE
            long availCount = sf.getAvailableBlocks(); // 可使用的Block的数量
            return (availCount * blockSize) / 1024; // byte--->KB
        }
        return 0;
    }

    /**
     *
     * @MethodTitle: getSystemAvailableSpace
     * @MethodDescription: 获取系统分区剩余空间,单位KB
     * @return long
     *
     */
    public static long getSystemAvailableSpace() {
        // The same block arithmetic in KB for the system partition, with no mount check.
        File systemDir = Environment.getRootDirectory();// 获取系统目录
        StatFs sf = new StatFs(systemDir.getPath());// 获取系统目录的状态
        long blockSize = sf.getBlockSize();// 获取block的SIZE
        long availCount = sf.getAvailableBlocks();// 可使用的Block的数量
        return (availCount * blockSize) / 1024;
    }

    /**
     * @MethodTitle: is2gOr3g
     * @MethodDescription: 确定当前移动网络(2g/3g)是否已连接或正在连接
     * @return boolean
     *
     */
    public static boolean is2gOr3g() {
        // Starts as UNKNOWN, so a device with no mobile NetworkInfo returns false; CONNECTING
        // counts as connected.
        NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null) {
            mobile = info.getState();
        }
        return mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING;
    }

    /**
     *
     * @MethodTitle: isWifi
     * @MethodDescription: 确定当前网络环境是否是wifi
     * @return boolean
     *
     */
    public static boolean isWifi() {
        // The same check for the Wi-Fi network type.
        NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            mobile = info.getState();
        }
        return mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING;
    }

    public static int getWindowHeight() {
        // Zero means not yet read; after the first call the stored value is returned without
        // asking the display again.
        if (windowHeight == 0) {
            windowHeight = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }
        return windowHeight;
    }

    public static int getWindowWidth() {
        if (windowWidth == 0) {
            windowWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
        return windowWidth;
    }

    /**
     *
     * @MethodTitle: hadSDCard
     * @MethodDescription: 判断手机是否有SDCard
     * @return boolean
     *
     */
    public static boolean hadSDCard() {
        // Only the mounted state counts as having a card.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    /**
     *
     * @MethodTitle: isSdcardAvailable
     * @MethodDescription: 判断SD卡是否已挂载,并且剩余容量在3M以上
     * @return boolean
     *
     */
    public static boolean isSdcardAvailable() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdCardDir = Environment.getExternalStorageDirectory();// 获取SD卡目录
            StatFs sf = new StatFs(sdCardDir.getPath());// 获取SD卡的状态
            long blockSize = sf.getBlockSize(); // 获取SD卡bolck的SIZE
            long availCount = sf.getAvailableBlocks(); // 可使用的Block的数量
            // The threshold is 3 * 1024 KB, i.e. 3 MB; e.g. 700 blocks of 4096 bytes give 2800 KB
            // and return false.
            if ((availCount * blockSize) / 1024 >= 3 * 1024) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * @MethodTitle: isScreenOn
     * @MethodDescription: 屏幕暗屏时返回false
     * @return boolean
     *
     */
    public static boolean isScreenOn() {
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    public static void getScreenRect(Rect rect) {
        if (rect == null)
            return;
        // "window" is the value of Context.WINDOW_SERVICE; unlike getWindowWidth and
        // getWindowHeight, the size is read on each call. A null rect is ignored.
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        rect.set(0, 0, display.getWidth(), display.getHeight());
    }

    /**
     *
     * @MethodTitle: hasHoneycombFeature
     * @MethodDescription: 判断系统版本是否为Honeycomb(API 11)及以上
     * @return boolean
     *
     */
    public static boolean hasHoneycombFeature() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @MethodTitle: getRunningTaskInfos
     * @MethodDescription: 获取正在运行的任务信息,最多num个
     * @return List<RunningTaskInfo>
     *
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTaskInfos(int num) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The returned list holds at most num entries.
        return am.getRunningTasks(num);
    }

    public static void showToast(String msg) {
        // Delegates to the shared ToastHelper, which reuses one Toast per Looper.
        ToastHelper.getInstance().showToast(msg);
    }

    public static void showToast(int stringId) {
        ToastHelper.getInstance().showToast(stringId);
    }

}
