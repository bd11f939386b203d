/*
 * Converts timestamps of mixed precision into display text and day comparisons. toMillis scales
 * any value to 13 digits, so formatRelativeTime and diffSeconds accept seconds or milliseconds,
 * while formatTimestamp and formatDate expect seconds and multiply by 1000. formatRelativeTime
 * picks a relative phrase from Android string resources for recent times, then uses isSameDay
 * against yesterday, and otherwise prints a date pattern. Every method first hands its arguments
 * to PatchProxy with changeQuickRedirect and returns the proxy's result when it reports
 * isSupported, running its own body only otherwise.
 */
package com.prilavex.peiyin.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import refactor.common.utils.FZAppUtils;

public class TimeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns an empty string for a non-positive timestamp or a null context; otherwise it
     * compares the calendar fields of now with those of the scaled time, testing the cases top to
     * bottom so the first match wins.
     */
    public static String formatRelativeTime(Context context, long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Long(timestamp)}, null, changeQuickRedirect, true, 26799, new Class[]{Context.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (timestamp <= 0 || context == null) {
            return "";
        } else {
            Calendar mCalendar = Calendar.getInstance();
            // Calendar field constants: 1 is year, 2 is month (zero-based, hence the +1), 5 is day
            // of month, 11 is hour of day, 12 is minute and 13 is second.
            int curYear = mCalendar.get(1);
            int curMonth = mCalendar.get(2) + 1;
            int curDay = mCalendar.get(5);
            int curHour = mCalendar.get(11);
            int curMinute = mCalendar.get(12);
            int curSecond = mCalendar.get(13);
            // Scaling turns a 10-digit seconds value such as 1700000000 into 1700000000000 ms
            // before it is set on the calendar.
            long realTime = toMillis(timestamp);
            mCalendar.setTimeInMillis(realTime);
            int year = mCalendar.get(1);
            int month = mCalendar.get(2) + 1;
            int day = mCalendar.get(5);
            int hour = mCalendar.get(11);
            int minute = mCalendar.get(12);
            int second = mCalendar.get(13);
            Date date = new Date(realTime);
            // Now minus one calendar day, used only for the yesterday test.
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(5, -1);
            // Within the same minute, seconds run 0 to 59, so the second test always holds and any
            // time in the current minute, even a slightly later one, gets the argument-free
            // resource string.
            if (year == curYear && month == curMonth && day == curDay && hour == curHour && curMinute == minute && curSecond - second <= 59) {
                return context.getString(2131823801);
            }
            // Same hour, with the minute gap of 1 to 59 passed as the format argument: at 14:30 a
            // time of 14:05 gives 25.
            if (year == curYear && month == curMonth && day == curDay && hour == curHour && curMinute - minute <= 59 && curMinute - minute >= 1) {
                return context.getString(2131823822, new Object[]{Integer.valueOf(curMinute - minute)});
            }
            // Counts clock hours, not elapsed time: at 14:30, 12:50 gives 2 and 13:59 gives 1.
            // Hours of one day run 0 to 23, so the gap here is at most 23.
            if (year == curYear && month == curMonth && day == curDay && curHour - hour >= 1 && curHour - hour <= 24) {
                return context.getString(2131823785, new Object[]{Integer.valueOf(curHour - hour)});
            } else if (isSameDay(realTime, yesterday.getTimeInMillis())) {
                return context.getString(2131823956, new Object[]{new SimpleDateFormat("HH:mm").format(date)});
            } else {
                // Older times in the current year show month, day and time; times in other years
                // show a two-digit year, month and day.
                if (year == curYear) {
                    return new SimpleDateFormat("MM-dd HH:mm").format(date);
                }
                return new SimpleDateFormat("yy-MM-dd").format(date);
            }
        }
    }

    /**
     * The input must be in seconds, since it is multiplied by 1000 without scaling: 1700000000
     * becomes 1700000000000 ms. It is formatted in the default time zone and locale.
     */
    public static String formatTimestamp(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 26804, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(1000 * timestamp);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Midnight is found by clearing hour, minute, second and millisecond, so two instants on the
     * same day give the same result.
     */
    public static long startOfDayMillis(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 26818, new Class[]{Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Calendar.getInstance uses the default time zone, so the day boundaries are local
        // midnights.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(FZAppUtils.scaleToThirteenDigits(timestamp));
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Works from the decimal digit count. A 10-digit value such as 1700000000 gets n = 3 and is
     * multiplied by 1000, a 16-digit value is divided by 1000 and truncated, and a 13-digit value
     * comes back unchanged. Zero has one digit and stays 0. A minus sign counts toward the length,
     * so -1700000000 (length 11) is only multiplied by 100.
     */
    public static long toMillis(long timestamp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 26812, new Class[]{Long.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        double result;
        // Scale the value to a 13-digit millisecond timestamp
        int n = 13 - String.valueOf(timestamp).length();
        if (n > 0) {
            // The arithmetic runs in double, which holds integers exactly only up to 2^53, so
            // inputs longer than 16 digits may lose low digits before the division.
            double t = (double) timestamp;
            double i = Math.pow(10.0d, (double) n);
            Double.isNaN(t);
            result = t * i;
        } else {
            double t2 = (double) timestamp;
            double i2 = Math.pow(10.0d, (double) (-n));
            Double.isNaN(t2);
            result = t2 / i2;
        }
        // The cast truncates toward zero, dropping any fraction left by the division.
        return (long) result;
    }

    /**
     * Compares startOfDayMillis of both values. Since milliseconds are cleared there, any two
     * values on the same day match.
     */
    public static boolean isSameDay(long t1, long t2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(t1), new Long(t2)}, null, changeQuickRedirect, true, 26817, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return startOfDayMillis(t1) == startOfDayMillis(t2);
    }

    /**
     * Uses the units 秒 (second), 分 (minute) and 小时 (hour), with no zero padding and zero parts
     * kept: 125 gives 2分5秒, 3725 gives 1小时2分5秒 and 3600 gives 1小时0分0秒. Negative input yields 0秒.
     */
    public static String formatDuration(int seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(seconds)}, null, changeQuickRedirect, true, 26805, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (seconds < 0) {
            return "0秒";
        } else {
            if (seconds < 60) {
                return seconds + "秒";
            }
            if (seconds < 3600) {
                return (seconds / 60) + "分" + (seconds % 60) + "秒";
            }
            int hours = seconds / 3600;
            int partSeconds = seconds % 3600;
            return hours + "小时" + (partSeconds / 60) + "分" + (partSeconds % 60) + "秒";
        }
    }

    /**
     * Both values are scaled by toMillis first, so seconds and milliseconds can be mixed: t1 =
     * 1700000060 and t2 = 1700000000000 give 60. Integer division truncates toward zero, so a gap
     * of -1500 ms gives -1.
     */
    public static long diffSeconds(long t1, long t2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(t1), new Long(t2)}, null, changeQuickRedirect, true, 26814, new Class[]{Long.TYPE, Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return (toMillis(t1) - toMillis(t2)) / 1000;
    }

    /**
     * Month and day, each zero-padded, with the Chinese month and day markers, e.g. 03月07日, in the
     * default time zone.
     */
    public static String formatMonthDay(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 26815, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /**
     * Takes seconds, like formatTimestamp. Locale.CHINA fixes the formatting locale, and any
     * exception thrown while formatting yields an empty string.
     */
    public static String formatDate(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 26816, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            Date date = new Date(1000 * timestamp);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return df.format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
