/*
 * Formats, parses and compares times. getMonth, getYear, formatMonthDayTime and
 * formatChineseYearMonth first pass timestamps through normalizeToMillis, which scales any value
 * to 13 digits so second-based timestamps also work. isSameDay, isSameHour, formatTimestamp and
 * getDaysBetween take milliseconds as given. Several methods format with Locale.CHINA patterns in
 * the default time zone. getServerTimeSeconds adds an offset stored by FZPreferenceHelper to the
 * local clock.
 */
package refactor.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import refactor.business.FZPreferenceHelper;

public class FZTimeUtils {

    /**
     * 将秒数格式化为 mm:ss 或 HH:mm:ss
     */
    public static String formatDuration(int duration) {
        // Zero or negative gives "00:00". For example, 125 gives "02:05", and 3725 gives hour 1,
        // minute 2, second 5, so "01:02:05". Hours above 99 (from 363600 seconds on) are capped at
        // "99:59:59".
        if (duration <= 0) {
            return "00:00";
        } else if (duration < 3600) {
            int min = duration / 60;
            int second = duration % 60;
            return new StringBuilder()
                    .append(padTwoDigits(min)).append(":")
                    .append(padTwoDigits(second)).toString();
        } else {
            int hour = duration / 3600;
            if (hour > 99) {
                return "99:59:59";
            }
            int min = (duration - hour * 3600) / 60;
            int second = duration - hour * 3600 - min * 60;
            return new StringBuilder()
                    .append(padTwoDigits(hour)).append(":")
                    .append(padTwoDigits(min)).append(":")
                    .append(padTwoDigits(second)).toString();
        }
    }

    public static String padTwoDigits(int value) {
        // Only 0 to 9 are padded; 10 stays "10" and -5 stays "-5".
        if (value >= 0 && value < 10) {
            return "0" + Integer.toString(value);
        }
        return String.valueOf(value);
    }

    public static int getMonth(long timestamp) {
        Date date = new Date(normalizeToMillis(timestamp));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(long timestamp) {
        Date date = new Date(normalizeToMillis(timestamp));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    // 统一转换为13位的毫秒时间戳
    public static long normalizeToMillis(long timeString) {
        // The value is scaled by its decimal digit count. A 10-digit seconds value is multiplied
        // by 10^3, a 16-digit value is divided by 10^3, and 0 (one digit) stays 0.
        int length = String.valueOf(timeString).length();
        if (13 - length > 0) {
            return (long) ((double) timeString * Math.pow(10, 13 - length));
        }
        return (long) ((double) timeString / Math.pow(10, length - 13));
    }

    /**
     * 目前仅支持中文, 格式应该是类似这样的"3-05 12:23"
     */
    public static String formatMonthDayTime(long timestamp) {
        Date date = new Date(normalizeToMillis(timestamp));
        SimpleDateFormat format = new SimpleDateFormat("M-dd HH:mm", Locale.CHINA);
        return format.format(date);
    }

    // 目前支持year month date 格式, 中文
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        // Both millisecond values are turned into yyyy-MM-dd strings in the default time zone and
        // compared as strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date1 = format.format(new Date(timestamp1));
        String date2 = format.format(new Date(timestamp2));
        return date1.equals(date2);
    }

    // 同一天的同一小时
    public static boolean isSameHour(long timestamp1, long timestamp2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA);
        return format.format(new Date(timestamp1)).equals(format.format(new Date(timestamp2)));
    }

    /**
     * 返回的数组长度为3 <br>
     * 第一个是相差的天数  <br>
     * 第二个是相差的小时数 <br>
     * 第三个是相差的分钟数
     */
    public static int[] getTimeDifferenceParts(long curTime, long previousTime) {
        long interval;
        // The absolute gap is split as if counted in seconds. 90061 gives 1 day, 3661 / 3600 = 1
        // hour and 61 / 60 = 1 minute; leftover seconds are dropped.
        if (curTime > previousTime) {
            interval = curTime - previousTime;
        } else if (curTime < previousTime) {
            interval = previousTime - curTime;
        } else {
            return new int[]{0, 0, 0};
        }

        int[] parts = new int[3];
        parts[0] = (int) (interval / (60 * 60 * 24));
        parts[1] = (int) (interval % (60 * 60 * 24) / (60 * 60));
        parts[2] = (int) (interval % (60 * 60) / 60);

        return parts;
    }

    /**
     * 针对中文的年月格式
     */
    public static String formatChineseYearMonth(long timestamp) {
        Date date = new Date(normalizeToMillis(timestamp));
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        return format.format(date);
    }

    public static String formatTimestamp(long timestamp, String format) {
        try {
            // A non-positive timestamp formats the current time. An invalid pattern throws inside
            // the try and yields "".
            Date date = (timestamp <= 0) ? new Date() : new Date(timestamp);
            return new java.text.SimpleDateFormat(format)
                    .format(date);
        } catch (Exception e) {
            return "";

        }
    }

    public static boolean isDateStringToday(String dateStr) {
        // Empty strings and those starting with "0000" are rejected before parsing.
        if (TextUtils.isEmpty(dateStr) || dateStr.startsWith("0000")) {
            return false;
        }

        Date date = parseDate(dateStr, "yyyy-MM-dd");
        if (null == date) {
            return false;
        }
        // The calendar first yields today's month and day, and only then is reused for the parsed
        // date, so this order matters. Only month and day are compared, so a parsed date from any
        // year on the same month and day counts as today.
        Calendar c2 = Calendar.getInstance();
        int mn1 = c2.get(Calendar.MONTH);
        int day1 = c2.get(Calendar.DAY_OF_MONTH);
        c2.setTime(date);
        int mn2 = c2.get(Calendar.MONTH);
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        return day1 == day2 && mn1 == mn2;
    }

    public static Date parseDate(String dateText, String format) {
        try {
            // Parsing uses the default locale and reads a leading date, so trailing text such as a
            // time is ignored. A ParseException returns null.
            return new SimpleDateFormat(format).parse(dateText);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDateOrNow(String date) {
        try {
            // Empty input gives now, but a non-empty string that fails to parse returns null,
            // because parseDate catches the ParseException itself.
            return TextUtils.isEmpty(date) ? new Date() : parseDate(date, "yyyy-MM-dd");
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * Returns first minus second in calendar days, both counted from a common year start. Dec 31
     * as the second date and the next Jan 1 as the first give day1 = 1 + 366 or 365 and day2 = 366
     * or 365, so the result is 1. Any exception returns -1.
     */
    public static int getDaysBetween(long timeInMillis, long timeInMillis2) {
        try {
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTimeInMillis(timeInMillis);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTimeInMillis(timeInMillis2);
            int year1 = fromCalendar.get(Calendar.YEAR);
            int year2 = toCalendar.get(Calendar.YEAR);
            int day1 = fromCalendar.get(Calendar.DAY_OF_YEAR);
            int day2 = toCalendar.get(Calendar.DAY_OF_YEAR);
            // The length of each year before the later date's year, from the earlier date's year on, is
            // added to the later date's day count.
            Calendar yearCalendar = Calendar.getInstance();
            // clear() leaves YEAR as the only set field, so getActualMaximum gives that year's
            // length (365 or 366) and not one based on the current date.
            yearCalendar.clear();
            for (int y = year2; y < year1; y++) {
                yearCalendar.set(Calendar.YEAR, y);
                day1 += yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            for (int y = year1; y < year2; y++) {
                yearCalendar.set(Calendar.YEAR, y);
                day2 += yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            return day1 - day2;
        } catch (Exception e) {
            return -1;
        }
    }

    public static long getServerTimeSeconds() {
        long localTimeSeconds = System.currentTimeMillis() / 1000;
        // The stored marker is added as an offset in seconds to the local clock's seconds.
        long timeMarker = FZPreferenceHelper.getInstance().getTimeMarker();
        return localTimeSeconds + timeMarker;
    }

    public static String getCurrentDateText() {
        // Year, month and day are joined with Chinese unit characters, and month and day are
        // zero-padded to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return format.format(new Date(System.currentTimeMillis()));
    }
}
