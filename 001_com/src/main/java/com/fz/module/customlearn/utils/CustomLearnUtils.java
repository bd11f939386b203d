/*
 * Static helpers for the custom-learn screens: choosing a cache directory, starting and resetting
 * frame animations on an ImageView, turning subtitle-style timestamps into milliseconds, and
 * converting sp to pixels. Every method first passes its arguments to PatchProxy.proxy with
 * changeQuickRedirect; when the result isSupported, that result is returned and the body is
 * skipped. getCustomLearnDir builds on getCacheRootDir, so both make the same storage choice.
 * Apart from the static changeQuickRedirect, the methods keep no state.
 */
package com.fz.module.customlearn.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomLearnUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getCustomLearnDir(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3777, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The result is the root path plus "/customlearn/", so it always ends in a slash.
        return getCacheRootDir(context) + "/customlearn/";
    }

    public static String getCacheRootDir(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3776, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String dir;
        // The external cache is tried when storage is mounted or built in. If getExternalCacheDir
        // still returns null, the internal cache is used instead, as it also is when removable
        // storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                dir = context.getExternalCacheDir().getPath();
            } else {
                dir = context.getCacheDir().getPath();
            }
        } else {
            dir = context.getCacheDir().getPath();
        }
        return dir;
    }

    public static void startFrameAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 3778, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException unless the ImageView's drawable is an
        // AnimationDrawable. A missing drawable fails at start().
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    public static void stopFrameAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 3779, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.stop();
        // Selecting frame 0 leaves the icon on its first frame rather than wherever stop() froze
        // it.
        animationDrawable.selectDrawable(0);
    }

    /**
     * 00:00:00,000
     */
    public static long parseTimeToMillis(String time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 3780, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (FZUtils.isEmpty(time)) return 0L;
        // Splitting on a colon or comma gives four parts. For example, "01:02:03,456" becomes 01,
        // 02, 03 and 456, which sums to (1*3600+2*60+3)*1000+456 = 3723456. Fewer than four parts
        // throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] split = time.split("[:,]");
        int hour = Integer.parseInt(split[0]);
        int min = Integer.parseInt(split[1]);
        int sec = Integer.parseInt(split[2]);
        int milli = Integer.parseInt(split[3]);
        return ((hour * 3600 + min * 60 + sec) * 1000) + milli;
    }

    public static int spToPx(Context context, float spValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, spValue}, null, changeQuickRedirect, true, 3781, new Class[]{Context.class, float.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // scaledDensity includes the user's font-size setting. For example, 14sp at a
        // scaledDensity of 3.0 rounds to 42px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return Math.round(spValue * fontScale);
    }
}
