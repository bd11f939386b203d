package com.fz.ugc.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Collection;

/**
 * Helpers of the UGC module: checks and the places of its working files (covers, audio, and local
 * copies of uploaded videos) in the app's files directory.
 */
public class FZUtils {

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    private static File ugcDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "ugc");
        dir.mkdirs();
        return dir;
    }

    /** A new file for a cover picture. */
    public static String getCoverPath(Context context) {
        return new File(ugcDir(context), System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** A new file for the audio taken out of a video. */
    public static String getAudioPath(Context context) {
        return new File(ugcDir(context), System.currentTimeMillis() + ".wav").getAbsolutePath();
    }

    /** A new file for the edited video. */
    public static String getOutputVideoPath(Context context) {
        return new File(ugcDir(context), System.currentTimeMillis() + "_output.mp4").getAbsolutePath();
    }

    /** A new file for a part cut out of a video. */
    public static String getClipVideoPath(Context context) {
        return new File(ugcDir(context), System.currentTimeMillis() + "_clip.mp4").getAbsolutePath();
    }

    /** Where the video at url is kept on this device (it may not be there). */
    public static String getLocalPath(Context context, String url) {
        return new File(ugcDir(context), Uri.parse(url).getLastPathSegment()).getAbsolutePath();
    }

    public static String getLocalVideoPath(Context context, String url) {
        return getLocalPath(context, url);
    }
}
