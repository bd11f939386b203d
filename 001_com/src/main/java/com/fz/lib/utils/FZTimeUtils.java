/*
 * Time helpers that FZUtils forwards to: relative "time ago" labels, same-day checks, month
 * lookup, pattern formatting and day/hour/minute differences. formatRelativeTime and getMonth
 * first pass their input through normalizeTimestamp, so values in seconds or milliseconds both
 * reach Calendar as milliseconds, while isSameDay and formatDate take their input as milliseconds
 * unchanged. Every method except getTimeDifference first asks PatchProxy whether a replacement is
 * installed and returns that result when isSupported is true. Calendar and SimpleDateFormat use
 * the default time zone, and no state is kept between calls.
 */
package com.fz.lib.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FZTimeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the first matching bucket by comparing calendar fields of now and the timestamp:
     * same minute gives the "just" text, same hour gives minutes ago, same day gives hours ago,
     * the previous day of the same month gives yesterday with HH:mm, the same year gives MM-dd
     * HH:mm, and anything else gives yy-MM-dd.
     */
    static String formatRelativeTime(Context context, long property) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Long(property)}, null, changeQuickRedirect, true,
                2081, new Class[]{Context.class, long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Zero, negative timestamps and a null context return an empty string before any calendar
        // work.
        if (property <= 0 || context == null) {
            return "";
        }
        Calendar calendarNow = Calendar.getInstance();
        final int nowYear = calendarNow.get(Calendar.YEAR);
        final int nowMonth = calendarNow.get(Calendar.MONTH) + 1;
        final int nowDay = calendarNow.get(Calendar.DAY_OF_MONTH);
        final int nowHour = calendarNow.get(Calendar.HOUR_OF_DAY);
        final int nowMinute = calendarNow.get(Calendar.MINUTE);
        final int nowSecond = calendarNow.get(Calendar.SECOND);

        // The now fields are read before normalizing; for example 1600000000 (10 digits) becomes
        // 1600000000000 milliseconds here.
        property = normalizeTimestamp(property);

        Calendar claendarProperty = Calendar.getInstance();
        claendarProperty.setTimeInMillis(property);

        final int propertyYear = claendarProperty.get(Calendar.YEAR);
        final int propertyMonth = claendarProperty.get(Calendar.MONTH) + 1;
        final int propertyDay = claendarProperty.get(Calendar.DAY_OF_MONTH);
        final int propertyHour = claendarProperty.get(Calendar.HOUR_OF_DAY);
        final int propertyMinute = claendarProperty.get(Calendar.MINUTE);
        final int propertySecond = claendarProperty.get(Calendar.SECOND);

        Date dateProperty = new Date(property);
        // Both second fields lie in 0..59, so their difference is at most 59 and any timestamp in
        // the current minute, earlier or later, gives the "just" string.
        if (propertyYear == nowYear && propertyMonth == nowMonth && propertyDay == nowDay && propertyHour == nowHour
                && nowMinute == propertyMinute && (nowSecond - propertySecond) <= 59) {
            return context.getString(R.string.fz_lib_utils_text_just_time);
        }
        // Example: now 10:45 and a timestamp at 10:30 of the same hour pass 15 to the minutes-ago
        // string; a later minute in the same hour gives a negative difference and ends in the
        // MM-dd HH:mm form.
        if (propertyYear == nowYear && propertyMonth == nowMonth && propertyDay == nowDay && propertyHour == nowHour
                && ((nowMinute - propertyMinute) <= 59 && (nowMinute - propertyMinute) >= 1)) {
            return context.getString(R.string.fz_lib_utils_text_minute_before, (nowMinute - propertyMinute));
        }
        // Only hour fields are subtracted, so 14:05 against 09:50 on the same day reports 5 hours
        // although 4h15m passed.
        if (propertyYear == nowYear && propertyMonth == nowMonth && propertyDay == nowDay
                && ((nowHour - propertyHour) >= 1 && (nowHour - propertyHour) <= 24)) {
            return context.getString(R.string.fz_lib_utils_text_hour_before, (nowHour - propertyHour));
        }
        // The yesterday label applies only within one month: the 1st against the last day of the
        // previous month falls through to the date formats below.
        if (propertyYear == nowYear && propertyMonth == nowMonth && (nowDay - propertyDay) == 1) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String time = format.format(dateProperty);
            return context.getString(R.string.fz_lib_utils_text_time_yesterday, time);
        }
        // Older times in the same year keep month, day and time; other years drop the time and use
        // a two-digit year.
        if (propertyYear == nowYear) {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
            return df.format(dateProperty);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
        return dateFormat.format(dateProperty);
    }

    /**
     * Formats both values as yyyy-MM-dd in the default time zone and compares the strings, so
     * 23:59 and 00:01 of the next day differ; inputs are read as milliseconds with no
     * normalizeTimestamp call.
     */
    static boolean isSameDay(long dateStr1, long dateStr2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(dateStr1), new Long(dateStr2)}, null,
                changeQuickRedirect, true, 2088, new Class[]{long.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final Date date1 = new Date(dateStr1);
        String str1 = sdf.format(date1);
        final Date date2 = new Date(dateStr2);
        String str2 = sdf.format(date2);
        return str1.equals(str2);
    }

    /**
     * Scales a value to 13 decimal digits by a power of ten: 1600000000 (10 digits) is multiplied
     * by 10^3, a 16-digit value is divided by 10^3 and truncated, and a 13-digit value is divided
     * by 10^0 and stays the same. The minus sign counts toward the length, so -5 has length 2, and
     * 0 stays 0.
     */
    static long normalizeTimestamp(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true,
                2090, new Class[]{long.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        int length = 13;
        String l = String.valueOf(timestamp);
        double v = length - l.length();

        if (v > 0) {
            return (long) (timestamp * Math.pow(10, v));
        } else {
            v = -v;
            return (long) (timestamp / Math.pow(10, v));
        }
    }

    /**
     * Returns the 1-based month (January = 1) of the normalized timestamp in the default time
     * zone, because Calendar.MONTH counts from 0.
     */
    static int getMonth(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 2082,
                new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        time = normalizeTimestamp(time);
        Date date = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH) + 1;
        return month;
    }

    /**
     * A timestamp of zero or less formats the current time instead; a null or invalid pattern
     * makes SimpleDateFormat throw, which is caught to return an empty string. The value is read
     * as milliseconds without normalizing.
     */
    static String formatDate(long timestamp, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp), pattern}, null, changeQuickRedirect,
                true, 2084, new Class[]{long.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            Date date;
            if (timestamp <= 0) {
                date = new Date();
            } else {
                date = new Date(timestamp);
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            String ret = sdf.format(date);
            return ret;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Splits the absolute difference into whole days, hours and minutes, dividing as if the inputs
     * were seconds and dropping leftover seconds. Example: 100000 gives 1 day (100000/86400), 3
     * hours (13600/3600) and 46 minutes (2800/60), so {1, 3, 46}.
     */
    static int[] getTimeDifference(long beginTime, long endTime) {
        long difference;
        if (beginTime > endTime) {
            difference = beginTime - endTime; // 时间差(单位为:s)
        } else if (beginTime < endTime) {
            difference = endTime - beginTime; // 时间差(单位为:s)
        } else {
            return new int[]{0, 0, 0}; // 时间相同，返回零
        }
        int days = (int) (difference / (24 * 3600));
        int hours = (int) (difference % (24 * 3600) / 3600);
        int minutes = (int) (difference % 3600 / 60);
        return new int[]{days, hours, minutes};
    }
}
