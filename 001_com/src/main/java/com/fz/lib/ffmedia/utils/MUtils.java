/*
 * Measures a media file's length in milliseconds, first through FFprobe and then through Android's
 * MediaMetadataRetriever, and formats times with Android's DateFormat.
 */
package com.fz.lib.ffmedia.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.arthenica.mobileffmpeg.FFprobe;

public class MUtils {


    /**
     * 得到多媒体文件的时长，返回毫秒
     */
    public static long getDuration(String url) {
        long duration = -1;
        try {
            // FFprobe reports seconds as text, so "12.5" becomes 12500 ms; any exception, such as
            // a null result or unparsable text, leaves duration at -1 and sends it to the fallback
            // below.
            duration = (long) (1000 * Float.valueOf(FFprobe.getMediaInformation(url).getDuration()));
        } catch (Exception e) {
        }
        // FFprobe 取不到时长时改用 MediaMetadataRetriever，仍取不到则默认 60 秒
        if (duration == -1) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(url);
            } catch (Exception e) {
            }
            String tempDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            try {
                mmr.release();
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(tempDuration)) {
                // The retriever's value is already in milliseconds, so it is used without scaling.
                duration = Integer.parseInt(tempDuration);
            } else {
                duration = 60 * 1000;
            }
        }
        return duration;
    }

    /**
     * Formats a millisecond time with a DateFormat pattern such as "mm:ss".
     */
    public static String formatTime(String format, long time) {
        return DateFormat.format(format, time).toString();
    }
}
