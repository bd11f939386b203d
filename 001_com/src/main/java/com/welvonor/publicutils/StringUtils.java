package com.welvonor.publicutils;

/**
 * String checks and shortening.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, empty or only white space.
     */
    public static boolean isAllWhiteSpace(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * The first maxLength characters followed by "...", or the text itself when it is not longer.
     */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }

    public static String getLimitLengthString(String text, int maxLength) {
        return truncate(text, maxLength);
    }
}
