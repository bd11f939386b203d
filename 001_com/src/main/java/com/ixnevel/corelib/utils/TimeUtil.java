/*
 * Converts between yyyy-MM-dd strings, calendar fields and epoch milliseconds in the default time
 * zone, labels nearby days in Chinese, and formats second counts as clock text. Day shifts add or
 * subtract a fixed 86,400,000 ms from now, and the result is formatted back to a date through one
 * shared calendar and formatter.
 */
package com.ixnevel.corelib.utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * 常见时间转变操作类
 */
public class TimeUtil {

    /**
     * Shared by every getDate call, which sets its time before formatting, so calls from several
     * threads use the same instances.
     */
    private static GregorianCalendar calendar = new GregorianCalendar();
    private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 将字符串类型的日期转为毫秒格式
     *
     * @param time 传入类型为  yyyy-MM-dd
     * @return
     */
    public static long getMillis(String time) {
        // Expects exactly three dash-separated parts; the overload below converts the month to
        // zero-based form.
        String[] times = time.split("-");
        return getMillis(times[0], times[1], times[2]);
    }

    /**
     * 年月日转化为毫秒类型
     *
     * @param year  输入年
     * @param month 输入月
     * @param day   输入日
     * @return
     */
    public static long getMillis(String year, String month, String day) {
        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        // GregorianCalendar months start at 0, so "03" becomes 2, which is March.
        return getMillis(y, m - 1, d);
    }

    /**
     * 年月日转化为毫秒类型
     *
     * @param year  输入年
     * @param month 输入月
     * @param day   输入日
     * @return
     */
    public static long getMillis(int year, int month, int day) {
        // Builds local midnight of that day, so any two strings naming the same day map to equal
        // values.
        return new GregorianCalendar(year, month, day).getTimeInMillis();
    }

    /**
     * 获取以毫秒单位的当前时间
     *
     * @return
     */
    public static long getNow() {
        return new GregorianCalendar().getTimeInMillis();
    }

    /**
     * 将毫秒转化单位的日期为字符串类型
     *
     * @param millis 输入毫秒单位的日期
     * @return
     */
    public static String getDate(long millis) {
        calendar.setTimeInMillis(millis);
        return formatter.format(calendar.getTime());
    }

    /**
     * 得到当前时间的日期
     *
     * @return
     */
    public static String getTodayData() {
        long now = getNow();
        return getDate(now);
    }

    /**
     * 得到明天时间的日期
     *
     * @return
     */
    public static String getTomoData() {
        // 1000*60*60*24 is 86,400,000, well within int range, and the sum of two of them still
        // fits.
        long tomo = getNow() + 1000 * 60 * 60 * 24;
        return getDate(tomo);
    }

    /**
     * 获取后天时间的日期
     *
     * @return
     */
    public static String getTheDayData() {
        long theDay = getNow() + 1000 * 60 * 60 * 24 + 1000 * 60 * 60 * 24;
        return getDate(theDay);
    }

    /**
     * 获取昨天时间的日期
     *
     * @return
     */
    public static String getYesData() {
        long yes = getNow() - 1000 * 60 * 60 * 24;
        return getDate(yes);
    }

    /**
     * 获取前天时间的日期
     *
     * @return
     */
    public static String getBeforeYesData() {
        long beforeYes = getNow() - 1000 * 60 * 60 * 24 - 1000 * 60 * 60 * 24;
        return getDate(beforeYes);
    }

    /**
     * 时间日期的格式化
     *
     * @param data
     * @return
     */
    public static String getCustomStr(String data) {
        // Each candidate day is formatted and parsed back to midnight, so comparing millis
        // compares whole days; a date that matches none of them is returned unchanged.
        if (getMillis(data) == getMillis(getBeforeYesData())) {
            data = "前天";
        } else if (getMillis(data) == getMillis(getYesData())) {
            data = "昨天";
        } else if (getMillis(data) == getMillis(getTodayData())) {
            data = "今天";
        }
        return data;
    }

    /**
     * 时间格式化
     *
     * @param time
     * @return string
     */
    public static String timeFormat(double time) {
        // Takes seconds: for 3725, sec is 5, min is 62 % 60 = 2 and hour is 1, giving 01:02:05,
        // while 125 gives 02:05 with no hour part.
        StringBuilder builder = new StringBuilder();
        int hour = 0;
        int sec = (int) (time % 60);
        int min = (int) (time / 60 % 60);
        boolean flagHour = false;   //是否拥有小时
        if (time / 60 >= 60) {
            flagHour = true;
            hour = (int) (time / 60 / 60);
        }
        if (flagHour) {
            builder.append(formatPlayTime(hour)).append(":");
        }
        return builder.append(formatPlayTime(min)).append(":").append(formatPlayTime(sec)).toString();
    }

    /**
     * 将值格式化为数字
     *
     * @param d 输入时间值(时,分,秒)
     * @return
     */
    public static String formatPlayTime(double d) {
        // The 00 pattern pads to at least two digits, so 5 becomes 05 while 123 stays 123.
        DecimalFormat decimalFormat = new DecimalFormat("#####00");
        return decimalFormat.format(d);
    }
}
