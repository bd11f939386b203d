/*
 * Static helpers for the mini-video module: cache directory paths, count and date text for
 * display, frame animations on ImageViews, and AsyncTask status and cancelling. Each method first
 * passes its arguments to PatchProxy.proxy. When the result reports isSupported, that result is
 * returned or the body is skipped. The path helpers build on one another: getRecordPath and
 * getSrtPath extend getMiniVideoPath, which extends getCacheRootPath.
 */
package com.fz.module.minivideo.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.util.Calendar;

public class MiniVideoUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getCacheRootPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13687, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // External cache is tried when storage is mounted or is built in. getExternalCacheDir can
        // still return null, so the internal cache dir is the fallback on both branches.
        if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    public static String getMiniVideoPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13688, new Class[]{Context.class}, String.class);
        // The result always ends in a slash, so the record and srt helpers add their folder names
        // with no separator, for example <cache>/minivideo/record/.
        return proxy.isSupported ? (String) proxy.result : getCacheRootPath(context) + "/minivideo/";
    }

    public static String getRecordPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13689, new Class[]{Context.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : getMiniVideoPath(context) + "record/";
    }

    public static String getSrtPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13690, new Class[]{Context.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : getMiniVideoPath(context) + "srt/";
    }

    public static String formatCount(int count) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 13691, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Counts of 10000 and up become tens of thousands, rounded half-up to one decimal: 12345
        // gives 1.2345, then 1.2万, and 99999 gives 10.0万. Counts up to 9999, and negative counts,
        // are returned as plain digits.
        if (count > 9999) {
            return new BigDecimal(String.valueOf(((float) count) / 10000.0f)).setScale(1, 4) + "万";
        }
        return String.valueOf(count);
    }

    public static String formatPlayCount(int count) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 13692, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Same rounding as formatCount, but the suffix is the Latin "w": 15000 gives 1.5w.
        if (count > 9999) {
            return new BigDecimal(String.valueOf(((float) count) / 10000.0f)).setScale(1, 4) + "w";
        }
        return String.valueOf(count);
    }

    public static String formatLikeCount(int count) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 13693, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Zero or a negative count shows the label 点赞 in place of a number.
        if (count > 0) {
            return String.valueOf(count);
        }
        return "点赞";
    }

    /**
     * The image's drawable must be an AnimationDrawable. Any other drawable fails the cast, and a
     * missing drawable fails with a null reference.
     */
    public static void startFrameAnimation(ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 13694, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }

    public static void stopFrameAnimation(ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 13696, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
            // After stopping, the first frame is selected so the view rests on frame 0 and not on
            // whichever frame was showing.
            drawable.stop();
            drawable.selectDrawable(0);
        }
    }

    public static String getLastPathSegment(String sourceID) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceID}, null, changeQuickRedirect, true, 13697, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (sourceID == null) {
            return null;
        }
        // Only the text after the last slash is kept: "a/b/c.mp4" gives "c.mp4" and "a/b/" gives
        // an empty string. A value with no slash at all gives null, not the whole input.
        int lastIndexOf = sourceID.lastIndexOf("/");
        if (lastIndexOf != -1) {
            return sourceID.substring(lastIndexOf + 1);
        }
        return null;
    }

    public static boolean isTaskFinished(AsyncTask<?, ?, ?> task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 13698, new Class[]{AsyncTask.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null task counts as finished, so callers can start a new task without first checking
        // whether one was ever made.
        if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
            return true;
        }
        return false;
    }

    public static String formatDate(long timeStamp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 13699, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A zero timestamp gives an empty string, not a date from the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // The value goes through FZUtils.normalizeTimestamp and is then read as epoch milliseconds
        // in the device's default calendar and time zone.
        long normalizeTs = FZUtils.normalizeTimestamp(timeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(normalizeTs);
        int year = calendar.get(1);
        // Calendar months count from zero, so one is added before the year-month-day string is
        // built with zero-padded month and day.
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        new String();
        return String.format("%d-%02d-%02d", Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
    }

    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        // A null task is ignored. cancel(true) lets the task's thread be interrupted while it
        // runs.
        if (!PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 13700, new Class[]{AsyncTask.class}, Void.TYPE).isSupported && task != null) {
            task.cancel(true);
        }
    }
}
