package com.garrora.abctimesdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Constant {
    /** TitleInfo type of a question that is answered by reading aloud. */
    public static final String READ_TYPE = "read";

    /** "yyyy-MM-dd HH:mm:ss" in Beijing time to milliseconds since 1970, as text. */
    public static String dateToStamp(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return String.valueOf(sdf.parse(date).getTime());
    }

    /** The label shown for a video quality of the player (LD, SD, HD, 2K). */
    public static String getQualityTag(String quality) {
        if ("LD".equals(quality)) {
            return "流畅";
        } else if ("SD".equals(quality)) {
            return "标清";
        } else if ("HD".equals(quality)) {
            return "高清";
        } else if ("2K".equals(quality)) {
            return "超清";
        }
        return quality;
    }
}
