package com.garrora.abctimesdk.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The SDK's logcat output (only in debug mode, see LiveRoom.setDebugEnable) and its log files.
 */
public class LogUtils {
    private static final String TAG = "abctimesdk";
    private static boolean debug;

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /** Writes a speech log as "<name>_speech.txt" in the SDK's speech-log folder; returns its path. */
    public static String saveLogFile2SDcard(String content, String name, boolean append) {
        return writeFile(SDcardUtils.getCachePath("/com.garrora.abctimesdk/speechlog/"), name + "_speech.txt", content, append);
    }

    /** Writes text to dir/fileName; returns the path, or null when it could not be written. */
    public static String writeFile(String dir, String fileName, String content, boolean append) {
        File file = new File(dir, fileName);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8")) {
            out.write(content == null ? "" : content);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "write " + file + ": " + e);
            return null;
        }
    }
}
