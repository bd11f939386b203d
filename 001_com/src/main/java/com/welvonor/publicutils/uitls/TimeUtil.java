/*
 * Turns a duration in seconds into Chinese hour, minute and second text, leaving out zero parts.
 */
package com.welvonor.publicutils.uitls;

public class TimeUtil {
    public static String formatDuration(long duration) {
        String result = "";
        // Example: 3725 gives 1, 2 and 5, so 1小时2分5秒; 0 or a negative input gives an empty string.
        long hour = duration / 3600;
        long min = (duration / 60) % 60;
        long second = duration % 60;

        if (hour > 0) {
            result += hour + "小时";
        }

        if (min > 0) {
            result += min + "分";
        }

        if (second > 0) {
            result += second + "秒";
        }

        return result;
    }
}
