/*
 * Resolves the cache folder that evaluation files go under, and starts or stops frame animations
 * shown in an ImageView. getEvaluationDir builds on getCachePath. Each method first asks Robust's
 * PatchProxy whether a patch replaces it, and returns the patched result if so.
 */
package com.fz.module.evaluation.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EvaluationUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getCachePath(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6579, new Class[]{Context.class}, String.class);
        if (result.isSupported) return (String) result.result;

        // External cache is preferred when external storage is mounted or is built in (not
        // removable). getExternalCacheDir can still return null, so that case falls back to the
        // internal cache dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    public static String getEvaluationDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6580, new Class[]{Context.class}, String.class);
        if (result.isSupported) return (String) result.result;

        // The result always ends with a slash, so a file name can be appended directly. For
        // example, /x/cache gives /x/cache/evaluation/.
        return getCachePath(context) + "/evaluation/";
    }

    public static void startFrameAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 6581, new Class[]{ImageView.class}, Void.TYPE).isSupported) return;

        Drawable drawable = imageView.getDrawable();
        // A drawable that is not an AnimationDrawable is left untouched, so calling this on a
        // static image does nothing.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void stopFrameAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 6582, new Class[]{ImageView.class}, Void.TYPE).isSupported) return;

        // After stopping, frame 0 is selected so the view rests on the first frame rather than on
        // whichever frame was showing.
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            ((AnimationDrawable) drawable).selectDrawable(0);
        }
    }
}
