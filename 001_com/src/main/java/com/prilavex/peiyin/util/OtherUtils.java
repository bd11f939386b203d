/*
 * Static helpers for an Android app: Gson-based object caching through CacheUtils, directory and
 * path lookup under Constants.rootDir, SRT subtitle parsing into Srt entries, a count-change
 * broadcast, and display formatting for times, counts and text views. The two cache methods must
 * use the same node and name, and an empty stored string stands for null. loadSrtFile opens the
 * file and hands the reader to parseSrtLines, retrying with other charsets while the caller's list
 * stays empty. Apart from the cache and the file system, the methods share no state.
 */
package com.prilavex.peiyin.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.SDCardUtils;
import com.welvonor.publicutils.StringUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.net.util.OkHttpAndVolley;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

public class OtherUtils {


    /**
     * Unchecked cast, so a wrong target type fails with ClassCastException only where the result
     * is used.
     */
    public static <T> T cast(Object o) {
        return (T) o;
    }

    public static void saveObjectToCache(Context context, String cacheNode, String cacheName, Object obj) {
        // Null is stored as an empty string, which loadObjectFromCache turns back into null.
        if (obj == null) {
            CacheUtils.putString(context, cacheNode, cacheName, "");
        } else {
            CacheUtils.putString(context, cacheNode, cacheName, OkHttpAndVolley.getGson().toJson(obj));
        }
    }

    /**
     * typeofT must match the type that was saved; returns null when the key is absent or empty.
     */
    public static Object loadObjectFromCache(Context context, String cacheNode, String cacheName, Type typeofT) {
        String jsonBody = CacheUtils.getString(context, cacheNode, cacheName, "");
        if (StringUtils.isEmpty(jsonBody)) {
            return null;
        } else {
            return OkHttpAndVolley.getGson().fromJson(jsonBody, typeofT);
        }
    }


    /**
     * Three outcomes: null when no SD card is available, an empty string when the directory cannot
     * be created, otherwise its path.
     */
    public static String getSdCardDir() {
        if (!SDCardUtils.isAvailable()) {
            return null;
        }
        File rootPath = new File(Constants.rootDir);
        if (!rootPath.exists()) {
            if (!rootPath.mkdirs()) {
                return "";
            }
        }
        return rootPath.getPath();
    }

    public static String getChatDir() {
        return FilePathUtils.createDirectory(Constants.rootDir, "chat");
    }

    /**
     * No separator is added before the extension, so it must carry its own dot, e.g. "a" and
     * ".srt" give chatDir/a.srt.
     */
    public static String getChatFilePath(String string, String extension) {
        if (string == null)
            return null;
        String chatDir = getChatDir();
        if (chatDir == null)
            return null;
        return chatDir + File.separator + string + extension;
    }

    /**
     * Entries are appended to the caller's list without clearing it; a list that is already
     * non-empty skips every retry and returns true.
     */
    public static boolean loadSrtFile(String string, List<Srt> list) {
        if (list == null)
            return false;
        if (string == null)
            return false;

        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(string)), "UTF-8"));
            parseSrtLines(bufferedReader, list);
            if (list.size() == 0) {
                bufferedReader.close();
                // The retry only happens when the UTF-8 pass produced no entries.
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(string)), "Unicode"));
                parseSrtLines(bufferedReader, list);
                if (list.size() == 0) {
                    bufferedReader.close();
                    bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(string)), "ASCII"));
                    parseSrtLines(bufferedReader, list);
                }
            }
            bufferedReader.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return list.size() != 0;
    }

    /**
     * On an exception it returns false, but entries parsed before the failure stay in the list,
     * and loadSrtFile ignores this result.
     */
    private static boolean parseSrtLines(BufferedReader bufferedReader, List<Srt> list) {
        if (bufferedReader == null)
            return false;
        if (list == null)
            return false;
        String line = null;

        StringBuilder stringBuilder = new StringBuilder();
        try {
            // After end of file the loop runs once more while text is buffered, treating the end
            // as a blank line so a last block with no trailing blank line is still added.
            while ((line = bufferedReader.readLine()) != null || stringBuilder.length() != 0) {
                if (line == null) {
                    line = "";
                }
                if (!line.equals("")) {
                    stringBuilder.append(line).append("@");
                    continue;
                }
                // Block lines were joined with "@"; after splitting, str[0] is the index, str[1]
                // the timing line and the rest the text, and an empty builder from repeated blank
                // lines yields one element and is dropped.
                String[] str = stringBuilder.toString().split("@");
                if (str.length < 3) {
                    // 不完整的字幕块直接丢弃
                    stringBuilder.delete(0, stringBuilder.length());
                    continue;
                }
                Srt crs = new Srt();
                //计算时间
                String strBeginTime = str[1].trim().replace(" ", "");
                // With spaces removed, "00:01:02,500 --> 00:01:04,000" becomes
                // "00:01:02,500-->00:01:04,000", so begin is 1*60000 + 2*1000 + 500 = 62500; the
                // separator characters are not checked, and a shorter timing line throws.
                int beginTime = Integer.parseInt(strBeginTime.substring(0, 2)) * 3600 * 1000
                        + Integer.parseInt(strBeginTime.substring(3, 5)) * 60 * 1000
                        + Integer.parseInt(strBeginTime.substring(6, 8)) * 1000
                        + Integer.parseInt(strBeginTime.substring(9, 12));

                // End time starts at fixed offset 15, after the 12-character begin time and "-->";
                // the example gives 1*60000 + 4*1000 = 64000.
                int endTime = Integer.parseInt(strBeginTime.substring(15, 17)) * 3600 * 1000 +
                        Integer.parseInt(strBeginTime.substring(18, 20)) * 60 * 1000 +
                        Integer.parseInt(strBeginTime.substring(21, 23)) * 1000 +
                        Integer.parseInt(strBeginTime.substring(24, 27));

                String oneLine = "";
                // Multi-line subtitle text is rejoined with CRLF.
                for (int j = 2; j < str.length; j++) {
                    oneLine += str[j].trim() + "\r\n";
                }
                if (oneLine.length() > 0) {
                    // Removes the trailing "\r\n" of the last line.
                    oneLine = oneLine.substring(0, oneLine.length() - 2);
                }
                crs.setBeginTime(beginTime);
                crs.setEndTime(endTime);

                crs.setSrtBody(new String(oneLine.getBytes(), "UTF-8"));
                list.add(crs);
                //清空stringBuilder
                stringBuilder.delete(0, stringBuilder.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void sendNumChangeBroadcast(Context context, String key, int value) {
        if (context != null && key != null) {
            // Receivers read the key and value under these two extra names.
            Intent intent = new Intent("com.prilavex.peiyin.intent.action.NUM_CHANGE");
            intent.putExtra("key_num_extra", key);
            intent.putExtra("key_num_value", value);
            BroadCastReceiverUtil.sendBroadcast(context, intent);
        }
    }

    /**
     * A duration in seconds as hours:minutes:seconds, e.g. 3725 gives "01:02:05".
     */
    public static String formatTime(long seconds) {
        // Hours are not capped, so 360000 seconds gives "100:00:00".
        return formatTwoDigits(seconds / 3600) + ":" + formatTwoDigits(seconds % 3600 / 60) + ":" + formatTwoDigits(seconds % 60);
    }

    /**
     * 格式化为两位整数
     */
    public static String formatTwoDigits(long number) {
        // The "00" pattern pads to at least two digits, so 5 gives "05" and 123 stays "123".
        DecimalFormat df=new DecimalFormat("00");
        return df.format(number);
    }

    public static void setTextOrHide(TextView textView, String text) {
        if (null != textView) {
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the view also gives up its layout space.
                textView.setVisibility(View.GONE);
            }
        }
    }

    public static String formatCount(int count) {
        String countString = "";
        if (count >= 10000) {
            // Counts of 10000 and up are shown in units of 万 with two decimals, e.g. 12345 gives
            // "1.23万"; the default locale decides the decimal mark.
            countString = String.format("%.2f", (float) (count / 10000.0)) + "万";
        } else {
            countString = String.valueOf(count);

        }
        return countString;
    }
}
