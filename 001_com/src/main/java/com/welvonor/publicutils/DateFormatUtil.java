/*
 * Turns Date objects, date strings and epoch timestamps into Chinese display text: fixed patterns,
 * "time ago" text, and calendar-relative labels such as today's clock time, 昨天, or a month and
 * day. The static SimpleDateFormat fields are shared by all calls, and formats holds the patterns
 * that toRelativeTimeFromString tries in order. The timestamp methods first pass their input
 * through normalizeTimestamp, so second, millisecond or longer timestamps all become milliseconds,
 * and then compare the target's year, month and day with the current local calendar.
 */
package com.welvonor.publicutils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;

public class DateFormatUtil {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("aa HH:mm", Locale.CHINESE);
    private static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    /**
     * The patterns are tried in list order: minute, date, date-time, then the am/pm time pattern.
     * The static block fills the list when the class loads.
     */
    private static ArrayList<SimpleDateFormat> formats;
    @SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日HH:mm", Locale.CHINESE);

    //    <hour> 24小时制 </hour>
    private static SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
    private static HashMap<String, SimpleDateFormat> oftenFormat = new HashMap<>();

    static {
        formats = new ArrayList<>();
        formats.add(minuteFormat);
        formats.add(dateFormat);
        formats.add(dateTimeFormat);
        formats.add(timeFormat);
    }

    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    public static String formatDateMinute(Date date) {
        return minuteFormat.format(date);
    }

    /**
     * Takes whole seconds between now and date, clamping a future date to 0, then steps up through
     * the units. For example, 45 s gives "45秒前", 150 s gives "2分钟前" because 150/60 = 2, and 5000 s
     * gives "1小时前". Every division truncates.
     */
    public static String toRelativeTime(Date date) {

        long second = (new Date().getTime() - date.getTime()) / 1000;
        if (second < 0) {
            second = 0;
        }
        if (second < 60) {
            return second + "秒前";
        }
        long minute = second / 60;
        if (minute < 60) {
            return minute + "分钟前";
        }
        long hour = minute / 60;

        if (hour < 24) {
            return hour + "小时前";
        }
        long day = hour / 24;
        // Up to and including 7 days, the text stays relative; 8 days or more falls through to an
        // absolute time.
        if (day <= 7) {
            return day + "天前";
        }
        // substring(5) drops the leading year and dash of "yyyy-MM-dd HH:mm", which leaves the
        // month, day and time.
        return minuteFormat.format(date).substring(5);
    }

    public static String toRelativeTimeFromString(String dateString) {
        if (dateString == null) {
            return null;
        }
        // SimpleDateFormat.parse accepts a leading match, so a full "yyyy-MM-dd HH:mm:ss" string
        // is taken by the minute pattern first and its seconds are ignored. A bare date fails the
        // minute pattern and is then parsed by the date pattern. Each failed pattern prints a
        // stack trace before the next one is tried.
        for (SimpleDateFormat format : formats) {
            try {
                return toRelativeTime(format.parse(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // When no pattern matches, the input comes back unchanged rather than as null.
        return dateString;
    }

    /**
     * 格式化时间戳
     */
    public static String formatSmartTime(Context ct, long mRequestTimestampToServer) {
        String smartTimeResult = "";
        // 如果值为0，则强制设置为空
        if (mRequestTimestampToServer <= 0) {
            return "";
        }

        // 当前时间
        Calendar smartTimeCalendar = Calendar.getInstance();
        int nowYear = smartTimeCalendar.get(Calendar.YEAR);
        int nowMonth = smartTimeCalendar.get(Calendar.MONTH) + 1;
        int nowDay = smartTimeCalendar.get(Calendar.DAY_OF_MONTH);
        int nowHourOf24 = smartTimeCalendar.get(Calendar.HOUR_OF_DAY);


        // 判断 mRequestTimestampToServer 是否是13位
        mRequestTimestampToServer=normalizeTimestamp(mRequestTimestampToServer);

        // 目标时间
        Calendar aimCalendar = Calendar.getInstance();
        aimCalendar.setTimeInMillis(mRequestTimestampToServer);
        int aimYear = aimCalendar.get(Calendar.YEAR);
        int aimMonth = aimCalendar.get(Calendar.MONTH) + 1;
        int aimDay = aimCalendar.get(Calendar.DAY_OF_MONTH);
        int aimHourFo24 = aimCalendar.get(Calendar.HOUR_OF_DAY);
        int aimMinute = aimCalendar.get(Calendar.MINUTE);

        try {
            // On the same day, both hour branches produce the same zero-padded HH:mm, such as
            // "09:05".
            if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay == aimDay)) {
                if (nowHourOf24 < 12) {
                    smartTimeResult = String.format("%02d:%02d", aimHourFo24,
                            aimMinute);

                } else {

                    smartTimeResult = String.format("%02d:%02d", aimHourFo24,
                            aimMinute);

                }
            } else if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay == (aimDay + 1))) {
                smartTimeResult = "昨天";
            } else if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay > (aimDay + 1))) {
                smartTimeResult = aimMonth + "月" + aimDay + "日";
            } else {
                smartTimeResult = aimYear + "年" + aimMonth + "月" + aimDay
                        + "日";
            }

        } catch (NullPointerException | IllegalFormatException e) {
        }

        // If formatting throws, the catch leaves smartTimeResult empty, so the method returns "".
        return smartTimeResult;
    }

    /**
     * Scales a timestamp to 13 digits using its decimal length. For example, 1234567890 has 10
     * digits, so it is multiplied by 10^3 to give 1234567890000. A 16-digit value is divided by
     * 10^3 and the fraction is truncated. A 13-digit value takes the else branch, is divided by
     * 10^0, and comes back as it was.
     */
    public static long normalizeTimestamp(long mRequestTimestampToServer) {
        // 判断 mRequestTimestampToServer 是否是13位
        int changeIntoMillis = 13
                - String.valueOf(mRequestTimestampToServer).length();
        if (changeIntoMillis > 0) {
            mRequestTimestampToServer = (long) (mRequestTimestampToServer * Math
                    .pow(10, changeIntoMillis));
        } else {
            // 针对超过13位的情况
            mRequestTimestampToServer = (long) (mRequestTimestampToServer / Math
                    .pow(10, -changeIntoMillis));
        }
        return mRequestTimestampToServer;
    }

    /**
     * 格式化时间戳 显示时间
     */
    public static String formatSmartTimeWithDay(Context ct,
                                                long mRequestTimestampToServer) {
        // Uses the same day and month rules as formatSmartTime, but yesterday and earlier days
        // this month also carry the clock time, as in "昨天 09:05" or "3月2日 09:05". Other months
        // still show only 年月日.
        String smartTimeResult = "";
        // 如果值为0，则强制设置为空
        if (mRequestTimestampToServer <= 0) {
            return "";
        }
        // 当前时间
        Calendar smartTimeCalendar = Calendar.getInstance();
        int nowYear = smartTimeCalendar.get(Calendar.YEAR);
        int nowMonth = smartTimeCalendar.get(Calendar.MONTH) + 1;
        int nowDay = smartTimeCalendar.get(Calendar.DAY_OF_MONTH);
        int nowHourOf24 = smartTimeCalendar.get(Calendar.HOUR_OF_DAY);


        // 判断 mRequestTimestampToServer 是否是13位
        mRequestTimestampToServer=normalizeTimestamp(mRequestTimestampToServer);

        // 目标时间
        Calendar aimCalendar = Calendar.getInstance();
        aimCalendar.setTimeInMillis(mRequestTimestampToServer);
        int aimYear = aimCalendar.get(Calendar.YEAR);// 获取年
        int aimMonth = aimCalendar.get(Calendar.MONTH) + 1;//获取月
        int aimDay = aimCalendar.get(Calendar.DAY_OF_MONTH);// 获取日
        int aimHourFo24 = aimCalendar.get(Calendar.HOUR_OF_DAY);// 获取时
        int aimMinute = aimCalendar.get(Calendar.MINUTE);// 获取分


        try {
            if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay == aimDay)) {
                if (nowHourOf24 < 12) {
                    smartTimeResult = String.format("%02d:%02d", aimHourFo24,
                            aimMinute);

                } else {

                    smartTimeResult = String.format("%02d:%02d", aimHourFo24,
                            aimMinute);

                }
            } else if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay == (aimDay + 1))) {
                smartTimeResult = "昨天 " + String.format("%02d:%02d", aimHourFo24,
                        aimMinute);
            } else if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay > (aimDay + 1))) {
                smartTimeResult = aimMonth + "月" + aimDay + "日 " + String.format("%02d:%02d", aimHourFo24,
                        aimMinute);
            } else {
                smartTimeResult = aimYear + "年" + aimMonth + "月" + aimDay
                        + "日";
            }

        } catch (NullPointerException | IllegalFormatException e) {
        }

        return smartTimeResult;
    }

    @SuppressLint("DefaultLocale")
	public static String formatDateOnly(long timestamp) {
        String date = "";
        // Only an exact 0 returns empty. Unlike the other timestamp methods, a negative value is
        // still normalized and formatted.
        if (timestamp == 0) {
            return date;
        }
        // 判断 timestamp 是否是13位
        timestamp = normalizeTimestamp(timestamp);

        // 目标时间
        Calendar aimCalendar = Calendar.getInstance();
        aimCalendar.setTimeInMillis(timestamp);
        int aimYear = aimCalendar.get(Calendar.YEAR);
        int aimMonth = aimCalendar.get(Calendar.MONTH) + 1;
        int aimDay = aimCalendar.get(Calendar.DAY_OF_MONTH);

        date = new String();
        // Month and day are zero-padded to two digits and the year is not, giving yyyy-MM-dd in
        // the default time zone.
        date = String.format("%d-%02d-%02d", aimYear, aimMonth, aimDay);
        return date;
    }


    public static String formatSmartDate(long timeStamp) {
        // Uses the same calendar checks as formatSmartTime but with numeric, unpadded labels:
        // HH:mm for today, "昨天 HH:mm" for yesterday, "M-d" for earlier this month and "yyyy-M-d"
        // otherwise. For example, month 3, day 2 gives "3-2".
        String smartTimeResult = "";
        // 如果值为0，则强制设置为空
        if (timeStamp <= 0) {
            return "";
        }

        // 当前时间
        Calendar smartTimeCalendar = Calendar.getInstance();
        int nowYear = smartTimeCalendar.get(Calendar.YEAR);
        int nowMonth = smartTimeCalendar.get(Calendar.MONTH) + 1;
        int nowDay = smartTimeCalendar.get(Calendar.DAY_OF_MONTH);
        int nowHourOf24 = smartTimeCalendar.get(Calendar.HOUR_OF_DAY);


        // 判断 timeStamp 是否是13位
        timeStamp=normalizeTimestamp(timeStamp);

        // 目标时间
        Calendar aimCalendar = Calendar.getInstance();
        aimCalendar.setTimeInMillis(timeStamp);
        int aimYear = aimCalendar.get(Calendar.YEAR);
        int aimMonth = aimCalendar.get(Calendar.MONTH) + 1;
        int aimDay = aimCalendar.get(Calendar.DAY_OF_MONTH);
        int aimHourFo24 = aimCalendar.get(Calendar.HOUR_OF_DAY);
        int aimMinute = aimCalendar.get(Calendar.MINUTE);

        try {
            if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay == aimDay)) {
                smartTimeResult = String.format("%02d:%02d", aimHourFo24,
                        aimMinute);
            } else if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay == (aimDay + 1))) {
                smartTimeResult = "昨天 " + String.format("%02d:%02d", aimHourFo24,
                        aimMinute);
            } else if ((nowYear == aimYear) && (nowMonth == aimMonth)
                    && (nowDay > (aimDay + 1))) {
                smartTimeResult = aimMonth + "-" + aimDay;
            } else {
                smartTimeResult = aimYear + "-" + aimMonth + "-" + aimDay;
            }

        } catch (NullPointerException | IllegalFormatException e) {
        }

        return smartTimeResult;
    }




}
