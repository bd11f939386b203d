package com.fz.module.lightlesson.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers of the light lesson screens: time texts, storage paths, scores and subtitles.
 */
public class LightLessonUtils {

    /** One subtitle line of an srt file; times in milliseconds. */
    public static class CommonSrt {
        public int beginTime;
        public int endTime;
        public String srtBody;
    }

    /** Milliseconds as "mm:ss". */
    public static String formatDuration(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Remaining time of a count-down or validity period, milliseconds as "hh:mm:ss". */
    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Play progress as "position/duration". */
    public static String formatTime(int duration, int position) {
        return formatDuration(position) + "/" + formatDuration(duration);
    }

    /** Storage root of the module's files: the app's external files dir, else its internal one. */
    public static String getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Spoken audio of an English text, from the dictionary voice service the app uses for words. */
    public static String getAudioPath(String text) {
        return "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(text) + "&type=1";
    }

    public static Uri getRawUri(Context context, int rawId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
    }

    /** Grading engine score kept within 0..100. */
    public static int convertScore(int score) {
        return Math.max(0, Math.min(100, score));
    }

    /** Option letter of a position: 0 -> "A". */
    public static String getIndexText(int position) {
        return String.valueOf((char) ('A' + position));
    }

    /** Today's date, the key under which a tip is shown once a day. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    public static String getLessonName(Activity activity) {
        return activity == null || activity.getTitle() == null ? "" : activity.getTitle().toString();
    }

    /** Exercise screens keep the screen on while the user listens and records. */
    public static void setupActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void startAudioAnim(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void stopAudioAnim(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            ((AnimationDrawable) drawable).selectDrawable(0);
        }
    }

    /** Reads an srt file: index line, "hh:mm:ss,mmm --> hh:mm:ss,mmm", text lines, blank line. */
    public static List<CommonSrt> parseSrtFile(String filePath) throws IOException {
        List<CommonSrt> srts = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            CommonSrt srt = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.contains("-->")) {
                    String[] times = line.split("-->");
                    srt = new CommonSrt();
                    srt.beginTime = parseSrtTime(times[0].trim());
                    srt.endTime = parseSrtTime(times[1].trim());
                    srt.srtBody = "";
                    srts.add(srt);
                } else if (line.isEmpty()) {
                    srt = null;
                } else if (srt != null) {
                    srt.srtBody = srt.srtBody.isEmpty() ? line : srt.srtBody + " " + line;
                }
            }
        }
        return srts;
    }

    private static int parseSrtTime(String time) {
        String[] parts = time.replace(',', ':').replace('.', ':').split(":");
        return ((Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 + Integer.parseInt(parts[2])) * 1000
                + Integer.parseInt(parts[3]);
    }
}
