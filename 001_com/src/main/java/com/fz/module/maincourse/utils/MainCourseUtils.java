package com.fz.module.maincourse.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.fileprovider.FileFactory;

import java.io.File;

public class MainCourseUtils {

    /**
     * The app's cache directory, external when available.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Directory for recordings, created if missing.
     */
    public static String getRecordDir(Context context) {
        File dir = new File(getCacheDir(context), "record");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The last path segment of a url, used as the local file name of a download.
     */
    public static String getFileName(String url) {
        return FileFactory.getFileName(url);
    }

    public static boolean isNetworkAvailable(Context context) {
        return FZUtils.isNetworkAvailable(context);
    }

    /**
     * True while the app may not record audio.
     */
    public static boolean isRecordBlocked(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
    }
}
