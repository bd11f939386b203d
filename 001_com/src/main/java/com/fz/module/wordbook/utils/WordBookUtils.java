/*
 * Parses SRT subtitle text into VideoSrt entries and offers small helpers for cache paths and
 * nullable Boolean LiveData. parseSrt gathers each blank-line-separated block, converts its time
 * line to milliseconds and appends one entry per valid block to the caller's list. The storage
 * helpers pick the external cache when usable and otherwise the internal cache.
 */
package com.fz.module.wordbook.utils;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.fz.module.wordbook.vocabulary.learn.VideoSrt;

import java.io.BufferedReader;
import java.util.List;

public class WordBookUtils {
    /**
     * Blocks that are too short or have a malformed time line are skipped; any other exception
     * stops parsing but keeps the entries already added. A null reader leaves the list untouched.
     */
    public static void parseSrt(BufferedReader r, List<VideoSrt> resSrtList) {
        if (r == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (String s = ""; ; s = r.readLine()) {
                // At end of input a non-empty buffer is flushed once by treating null as a blank
                // line; the next null then ends the loop.
                if (s == null) {
                    if (sb.length() == 0) {
                        break;
                    }
                    s = "";
                }
                if (!s.equals("")) {
                    sb.append(s);
                    sb.append("@");
                } else {
                    String temp[] = sb.toString().split("@");
                    // A block needs an index line, a time line and at least one text line.
                    if (temp.length < 3) {
                        sb.delete(0, sb.length());
                        continue;
                    }
                    // Time line without spaces: hh:mm:ss,mmm-->hh:mm:ss,mmm
                    String timeS = temp[1].trim().replace(" ", "");
                    int startTime;
                    int endTime;
                    try {
                        // For example "00:01:02,345-->00:01:05,000" gives start
                        // (0*3600+1*60+2)*1000+345 = 62345 and, reading from offset 15 after the
                        // arrow, end 65000.
                        startTime = (Integer.parseInt(timeS.substring(0, 2)) * 3600 +
                                Integer.parseInt(timeS.substring(3, 5)) * 60 +
                                Integer.parseInt(timeS.substring(6, 8))) * 1000 +
                                Integer.parseInt(timeS.substring(9, 12));
                        endTime = (Integer.parseInt(timeS.substring(15, 17)) * 3600 +
                                Integer.parseInt(timeS.substring(18, 20)) * 60 +
                                Integer.parseInt(timeS.substring(21, 23))) * 1000 +
                                Integer.parseInt(timeS.substring(24, 27));
                    } catch (NumberFormatException | IndexOutOfBoundsException e) {
                        sb.delete(0, sb.length());
                        continue;
                    }

                    String temp1 = "";
                    // Text lines are joined with LF; the final LF is removed below before the
                    // split on LF.
                    for (int i = 2; i < temp.length; i++) {
                        temp1 += temp[i].trim() + "\n";
                    }
                    if (temp1.length() > 0) {
                        temp1 = temp1.substring(0, temp1.length() - 1);
                    }
                    String lines[] = new String(temp1.getBytes(), "UTF-8").split("\n");
                    String englishWord = "";
                    String chineseWord = "";
                    // The first text line is the English text; the second is used as Chinese only
                    // when there are exactly two, so blocks with three or more lines get empty
                    // Chinese text.
                    englishWord = lines[0];
                    if (lines.length == 2) {
                        chineseWord = lines[1];
                    }

                    resSrtList.add(new VideoSrt(startTime, endTime, englishWord, chineseWord));
                    sb.delete(0, sb.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStorageDir(Context context) {
        String cachePath = null;
        // Uses the external cache when storage is mounted or built in and getExternalCacheDir
        // returns a directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String getWordBookDir(Context context) {
        String cachePath = getStorageDir(context);
        // Only builds the path with a trailing slash; the directory is not created here.
        cachePath += "/wordbook/";
        return cachePath;
    }

    public static boolean isLiveDataTrue(MutableLiveData<Boolean> liveData) {
        // A null value counts as false.
        return liveData.getValue() != null && liveData.getValue();
    }

}
