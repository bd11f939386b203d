/*
 * Single static facade over the library's string, time, screen, file, md5, device, view, resource,
 * IO and activity helpers, so callers reach them through one class. Each method up to
 * measureTextWidth first calls PatchProxy.proxy with the shared changeQuickRedirect; when the
 * result reports isSupported its value is returned, or a void method just returns, and otherwise
 * the call goes on to the matching helper with the same arguments. The alias methods at the end
 * skip that check and call the helpers or platform APIs directly. The class keeps no state besides
 * changeQuickRedirect.
 */
package com.fz.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.List;

public class FZUtils {
    /**
     * Read by PatchProxy on every proxied call of this class, so it decides for all of them at
     * once whether a replacement answers instead of the forwarded body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isViewReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2099, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The result comes straight from FZViewUtils.isFastDoubleClick; no view is inspected here.
        return FZViewUtils.isFastDoubleClick();
    }

    public static void resetView(View v) {
        // For void methods only isSupported matters: when a replacement handles the call, the
        // forwarded helper is skipped entirely and nothing else runs.
        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 2104, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Forwards to FZViewUtils.showKeyboard on the given view; nothing else about the view is
        // changed here.
        FZViewUtils.showKeyboard(v);
    }

    public static int getScreenWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2128,
                new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Width and height each have their own proxy check, so a replacement for one leaves the
        // other going to FZScreenUtils.
        return FZScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2130,
                new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZScreenUtils.getScreenHeight(context);
    }

    public static boolean isNullOrEmpty(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2121,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Via FZStringUtils: true for null or "", false for whitespace such as " ", which is not
        // trimmed.
        return FZStringUtils.isNullOrEmpty(str);
    }

    public static boolean isFileExists(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 2182,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZFileUtils.isFileExists(path);
    }

    public static boolean isDirectory(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 2181,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZFileUtils.isDirectory(path);
    }


    public static String md5(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 2161,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The string form and the File overload below go to separate FZMd5Utils methods, each with
        // its own proxy check.
        return FZMd5Utils.md5(value);
    }


    public static String unescapeAmpersand(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 2219,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null or empty input returns null rather than "", matching escapeAmpersand.
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        // Example: "a//////b" gives "a&b"; seven slashes give "&/" because matches are taken left
        // to right, and text that already held six slashes also turns into &.
        return input.replaceAll("//////", "&");
    }

    public static boolean setTextMaxLines(TextView textView, int line) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, new Integer(line)}, null, changeQuickRedirect,
                true, 2100, new Class[]{TextView.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns what FZViewUtils.isTextEllipsized reports for the view and line count; this
        // method itself sets no property on the view.
        return FZViewUtils.isTextEllipsized(textView, line);
    }

    /**
     * 判断两个日期是不是同一天
     *
     * @param dateStr1 日期1(毫秒数)
     * @param dateStr2 日期2(毫秒数)
     *
     * @return 同一天返回true，否则返回false
     */
    public static boolean isSameDay(long dateStr1, long dateStr2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(dateStr1), new Long(dateStr2)}, null,
                changeQuickRedirect, true, 2108, new Class[]{long.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares yyyy-MM-dd strings in the default time zone, reading both values as
        // milliseconds without normalizing, so a value in seconds is taken as a time shortly after
        // the epoch.
        return FZTimeUtils.isSameDay(dateStr1, dateStr2);
    }

    /**
     * 根据id获得string字符串
     *
     * @param resId 资源id
     */
    public static String getString(Context context, int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect,
                true, 2142, new Class[]{Context.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FZResourceUtils.getString(context, resId);
    }

    /**
     * 根据id获得Int值
     *
     * @param resId 资源id
     */
    public static int getResourceInt(Context context, int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect,
                true, 2141, new Class[]{Context.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZResourceUtils.getResourceInt(context, resId);
    }

    /**
     * 根据id获得dimension值
     *
     * @param resId 资源id
     */
    public static int getDimensionPixel(Context context, int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect,
                true, 2131, new Class[]{Context.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZScreenUtils.getDimensionPixel(context, resId);
    }

    public static boolean isRooted(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2185,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZDeviceUtils.isRooted(context);
    }

    public static boolean isEmulator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2186,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZDeviceUtils.isEmulator(context);
    }

    public static void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2103, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Only forwards to FZViewUtils.hideKeyboard; hideSoftInput below makes the same call
        // without the proxy check.
        FZViewUtils.hideKeyboard(view);
    }

    public static String formatCount(int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 2125,
                new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Via FZStringUtils: 25000 gives "2.50万" and 500 gives "500".
        return FZStringUtils.formatCount(count);
    }

    public static String trimString(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2155,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FZPubUtils.trimString(str);
    }

    public static String escapeAmpersand(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 2218,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null or empty input returns null, so callers must handle null even for "".
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        // replaceAll takes a regex, but & has no special meaning there, so each literal & becomes
        // six slashes: "a&b" gives "a//////b", which unescapeAmpersand turns back.
        return input.replaceAll("&", "//////");
    }

    /**
     * 根据时间戳获取时间
     *
     * @param timestamp 时间戳
     * @param pattern   日期格式
     *
     * @return 时间戳代表的日期字符串
     */
    public static String formatDate(long timestamp, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp), pattern}, null, changeQuickRedirect,
                true, 2112, new Class[]{long.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Via FZTimeUtils: a timestamp of 0 or less formats the current time, the value is read as
        // milliseconds, and a null or bad pattern yields "" instead of an exception.
        return FZTimeUtils.formatDate(timestamp, pattern);
    }

    public static int[] getTimeDifference(long beginTime, long endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(beginTime), new Long(endTime)}, null,
                changeQuickRedirect, true, 2113, new Class[]{long.class, long.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // Result is {days, hours, minutes} of the absolute difference, treating inputs as seconds:
        // 3661 gives {0, 1, 1} and equal inputs give {0, 0, 0}.
        return FZTimeUtils.getTimeDifference(beginTime, endTime);
    }

    public static long normalizeTimestamp(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true,
                2145, new Class[]{long.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Goes to FZPubUtils.normalizeTimestamp, not to the FZTimeUtils version that parseTime,
        // getMonth and formatRelativeTime use.
        return FZPubUtils.normalizeTimestamp(timestamp);
    }

    public static String formatRelativeTime(Context context, long property) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Long(property)}, null, changeQuickRedirect,
                true, 2115, new Class[]{Context.class, long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" for a null context or a non-positive timestamp; otherwise a bucketed label
        // from FZTimeUtils after normalizing seconds to milliseconds.
        return FZTimeUtils.formatRelativeTime(context, property);
    }

    public static boolean isEmpty(List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 2157,
                new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZPubUtils.isEmpty(list);
    }

    /**
     * 根据时间戳获取月份
     */
    public static int getMonth(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true,
                2116, new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The timestamp may be in seconds or milliseconds; it is normalized to milliseconds before
        // the 1-based month is read in the default time zone.
        return FZTimeUtils.getMonth(timestamp);
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{srcPath, dstPath}, null, changeQuickRedirect, true, 2171,
                new Class[]{String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZFileUtils.copyFile(srcPath, dstPath);
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dpToPx(Context context, int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, changeQuickRedirect,
                true, 2132, new Class[]{Context.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The int and float overloads both end in FZScreenUtils.dpToPx; Java picks this one for
        // int arguments, so dpToPx(context, 1.5f) reaches the float version below.
        return FZScreenUtils.dpToPx(context, dp);
    }

    public static boolean deleteFile(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 2176,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZFileUtils.deleteFile(path);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dpToPx(Context context, float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dp)}, null, changeQuickRedirect,
                true, 2133, new Class[]{Context.class, float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZScreenUtils.dpToPx(context, dp);
    }

    /**
     * 获取设备类型
     */
    public static int getDeviceType(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2196,
                new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZDeviceUtils.getDeviceType(context);
    }

    /**
     * 空对象校验
     */
    public static <T> T checkNotNull(T reference) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reference}, null, changeQuickRedirect, true, 2153,
                new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            // The cast is unchecked, so a replacement returning another type fails only where the
            // caller uses the value as T, not here.
            return (T) result.result;
        }
        return FZPubUtils.checkNotNull(reference);
    }

    public static String formatCount2(int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 2154,
                new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Forwards to FZPubUtils.formatCount, whereas formatCount above goes to
        // FZStringUtils.formatCount.
        return FZPubUtils.formatCount(count);
    }

    public static boolean isNotEmpty(List mList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mList}, null, changeQuickRedirect, true, 2156,
                new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Plain negation of FZPubUtils.isEmpty, the same helper isEmpty(List) uses.
        return !FZPubUtils.isEmpty(mList);
    }

    public static boolean verifyMd5(String path, String md5) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, md5}, null, changeQuickRedirect, true, 2158,
                new Class[]{String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZMd5Utils.verifyMd5(path, md5);
    }

    /**
     * 转换文件md5
     */
    public static String md5(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 2160,
                new Class[]{File.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FZMd5Utils.md5(file);
    }


    public static void saveBitmap(Bitmap bitmap, String path, int quality) throws IOException {
        if (PatchProxy.proxy(new Object[]{bitmap, path, new Integer(quality)}, null, changeQuickRedirect, true, 2163,
                new Class[]{Bitmap.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // An IOException from FZImageUtils reaches the caller; when a replacement handles the
        // call, FZImageUtils is not invoked.
        FZImageUtils.saveBitmap(bitmap, path, quality);
    }

    public static String saveBitmapToPath(Bitmap bitmap, String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, path}, null, changeQuickRedirect, true, 2169,
                new Class[]{Bitmap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FZFileUtils.saveBitmapToPath(bitmap, path);
    }

    /**
     * 创建文件
     */
    public static boolean createFile(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 2175,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZFileUtils.createFile(path);
    }

    /**
     * 替换Fragment
     *
     * @param resId 目标布局
     */
    public static void replaceFragment(FragmentManager manager, Fragment fragment, int resId) {
        if (PatchProxy.proxy(new Object[]{manager, fragment, new Integer(resId)}, null, changeQuickRedirect, true, 2203,
                new Class[]{FragmentManager.class, Fragment.class, int.class}, void.class).isSupported) {
            return;
        }
        FZActivityUtils.replaceFragment(manager, fragment, resId);
    }

    /**
     * 获取app versionCode
     */
    public static int getVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2212,
                new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZAppUtils.getVersionCode(context);
    }

    /**
     * 关流
     */
    public static void closeQuietly(Closeable closeable) {
        if (PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true, 2214,
                new Class[]{Closeable.class}, void.class).isSupported) {
            return;
        }
        FZIOUtils.closeQuietly(closeable);
    }

    /**
     * 刷流
     */
    public static void flushQuietly(Flushable flushable) {
        if (PatchProxy.proxy(new Object[]{flushable}, null, changeQuickRedirect, true, 2215,
                new Class[]{Flushable.class}, void.class).isSupported) {
            return;
        }
        FZIOUtils.flushQuietly(flushable);
    }

    /**
     * 测量文字长度
     */
    public static float measureTextWidth(TextView textView, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, text}, null, changeQuickRedirect, true, 2216,
                new Class[]{TextView.class, String.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return FZTextViewUtils.measureTextWidth(textView, text);
    }
    // Other names callers use.

    public static int dp2px(Context context, int dp) {
        // These aliases call the helpers directly and skip PatchProxy, so a replacement installed
        // for dpToPx does not affect dp2px or dip2px.
        return FZScreenUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return FZScreenUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return FZScreenUtils.dpToPx(context, dp);
    }

    public static boolean isEmpty(String str) {
        // TextUtils.isEmpty is true for null or length 0, so the four string aliases agree with
        // isNullOrEmpty except that they skip the proxy.
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmptyString(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isTextEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isStringEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmptyList(List list) {
        // Same FZPubUtils check as isEmpty(List), without the proxy.
        return FZPubUtils.isEmpty(list);
    }

    public static boolean isNotEmptyList(List list) {
        return !FZPubUtils.isEmpty(list);
    }

    /**
     * Creates the directory and its parents; true when it exists afterwards.
     */
    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // isDirectory is tested first because mkdirs returns false when the directory already
        // exists; a path that exists as a regular file gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void hideSoftInput(View view) {
        // Same call as initView, without the proxy.
        FZViewUtils.hideKeyboard(view);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, which is handled so a missing service reports no
        // network; getActiveNetworkInfo returns null when no network is active and needs the
        // ACCESS_NETWORK_STATE permission.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only the active network is checked, so a connected Wi-Fi that is not the active network
        // reports false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    /**
     * UTF-8 form encoding; a null text gives "".
     */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Form encoding turns spaces into + and reserved characters into %XX escapes, for
            // example "a b&c" gives "a+b%26c".
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, so this branch returns the raw text only if
            // that requirement were not met.
            return text;
        }
    }

    /**
     * A server time stamp in seconds or milliseconds, as milliseconds (see FZTimeUtils.normalizeTimestamp).
     */
    public static long parseTime(long time) {
        // Uses FZTimeUtils.normalizeTimestamp, so 1600000000 becomes 1600000000000, unlike
        // normalizeTimestamp in this class, which goes to FZPubUtils.
        return FZTimeUtils.normalizeTimestamp(time);
    }

    /**
     * Analytics text for a yes/no property: "是" or "否".
     */
    public static String booleanToText(boolean value) {
        return value ? "是" : "否";
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        // A null view throws NullPointerException; a null listener removes any earlier click
        // listener.
        view.setOnClickListener(listener);
    }

    /**
     * A dialog button: the listener runs first, then the dialog is dismissed (as MainDialog does).
     */
    public static void setDialogClickListener(View view, View.OnClickListener listener, Dialog dialog) {
        // The lambda captures listener and dialog, so both must be non-null when the click
        // happens; if the listener throws, dismiss is never reached and the dialog stays open.
        view.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }
}
