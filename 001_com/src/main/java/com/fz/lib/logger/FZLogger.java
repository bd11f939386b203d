/*
 * Static logger: every call ends in print, which drops messages below the configured level, writes
 * to Logcat when console logging is on, and appends a timed line to a per-day file when file
 * logging has a directory. Options come from init and are read afresh on each call; before init
 * every level goes to Logcat and nothing goes to files. The many tag and level aliases all funnel
 * into tag and the four level methods. getLogFiles and upload read the same directory, upload
 * sending the named files on a new thread.
 */
package com.fz.lib.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Logger of the app: writes to the console and, when enabled, to one log file a day (named yyyy-MM-dd)
 * in the options' directory; those files are listed and uploaded by date.
 */
public class FZLogger {
    private static final String DEFAULT_TAG = "FZLogger";
    private static final String TAG_PREFIX = "FZ_";
    /**
     * Null until init; print then logs every level to the console only.
     */
    private static LogOptions sOptions;

    public static void init(LogOptions options) {
        sOptions = options;
    }

    // ---- tags ----

    public static String tag(String tag) {
        // Every alias below returns the same prefixed tag, e.g. tag("Grade") gives "FZ_Grade"; the
        // log methods never add the prefix themselves, so callers must pass a tag built here to
        // get it.
        return TAG_PREFIX + tag;
    }

    public static String buildTag(String tag) {
        return tag(tag);
    }

    public static String createTag(String tag) {
        return tag(tag);
    }

    public static String formatTag(String tag) {
        return tag(tag);
    }

    public static String getTag(String tag) {
        return tag(tag);
    }

    public static String makeTag(String tag) {
        return tag(tag);
    }

    public static String moduleTag(String tag) {
        return tag(tag);
    }

    public static String scope(String tag) {
        return tag(tag);
    }

    public static String withTag(String tag) {
        return tag(tag);
    }

    public static String wrapTag(String tag) {
        return tag(tag);
    }

    // ---- logging ----

    public static void debug(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String msg) {
        info(msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        info(tag, msg);
    }

    public static void text(String tag, String msg) {
        info(tag, msg);
    }

    public static void json(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * logWithTag and printTagged both log at ERROR level, like the error methods.
     */
    public static void logWithTag(String tag, String msg) {
        error(tag, msg);
    }

    public static void printError(String msg) {
        error(msg);
    }

    public static void printTagged(String tag, String msg) {
        error(tag, msg);
    }

    private static void print(int level, String tag, String msg) {
        // Read once into a local so a concurrent init cannot change the options between the checks
        // below.
        LogOptions options = sOptions;
        // Android levels rise from VERBOSE 2 to ERROR 6; with logLevel 4 (INFO), debug calls (3)
        // are dropped while info, warn and error pass.
        if (options != null && level < options.logLevel) {
            return;
        }
        // A null message becomes the text "null" rather than reaching Log.println or the file as
        // null.
        String text = String.valueOf(msg);
        if (options == null || options.consoleLog) {
            Log.println(level, tag, text);
        }
        if (options != null && options.fileLogEnabled && !TextUtils.isEmpty(options.dirPath)) {
            write(options.dirPath, level, tag, text);
        }
    }

    /**
     * Synchronized so lines from different threads do not interleave in the file; the file is
     * opened and closed for every line.
     */
    private static synchronized void write(String dirPath, int level, String tag, String msg) {
        File dir = new File(dirPath);
        // If the directory cannot be created the file copy is dropped; the console copy was
        // already printed.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // The file name and the line's time come from the same Date, so a line is always filed
        // under the day its time stamp shows, even across midnight.
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
        try (FileWriter writer = new FileWriter(file, true)) {
            // The level is written as its number, e.g. 3 for DEBUG and 6 for ERROR, not its name.
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + level + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed write goes to Logcat only, not back through print, so it cannot trigger
            // another file write.
            Log.e(DEFAULT_TAG, "write log failed", e);
        }
    }

    /**
     * Lines are written to the file as they come, so nothing waits here.
     */
    public static void flush() {
    }

    /**
     * Log files by name (date) and size in bytes, or null when file logging has no directory.
     */
    public static Map<String, Long> getLogFiles() {
        // Null rather than an empty map, so callers can tell file logging with no directory apart
        // from a directory holding no files.
        if (sOptions == null || TextUtils.isEmpty(sOptions.dirPath)) {
            return null;
        }
        Map<String, Long> files = new LinkedHashMap<>();
        // listFiles returns null when the path is not a readable directory; the map is then empty.
        File[] list = new File(sOptions.dirPath).listFiles();
        if (list != null) {
            for (File file : list) {
                // Subdirectories are skipped; every plain file is listed, whatever its name.
                if (file.isFile()) {
                    files.put(file.getName(), file.length());
                }
            }
        }
        return files;
    }

    /**
     * Uploads the named log files one by one on a background thread.
     */
    public static void upload(final String[] fileNames, final UploadLogRunnable runnable) {
        // Returns without starting a thread or calling the uploader; the caller gets no signal of
        // this.
        if (sOptions == null || TextUtils.isEmpty(sOptions.dirPath) || fileNames == null) {
            return;
        }
        // Captured before the thread starts, so a later init does not redirect an upload already
        // under way.
        final String dirPath = sOptions.dirPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String name : fileNames) {
                    // Files go in the given order, one at a time on this single thread; each name
                    // is joined to the directory as is, with no check that the file exists.
                    new RealUploadRunnable(runnable).sendLog(new File(dirPath, name));
                }
            }
        }).start();
    }

    /**
     * Uploads the log files of the given days (yyyy-MM-dd).
     */
    public static void uploadLogs(String[] dates, UploadLogRunnable runnable) {
        // Day names serve as file names because write names each file by its date in yyyy-MM-dd.
        upload(dates, runnable);
    }
}
