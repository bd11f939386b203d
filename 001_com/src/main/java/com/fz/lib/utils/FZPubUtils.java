package com.fz.lib.utils;

import java.util.List;

/**
 * Small general helpers.
 */
class FZPubUtils {

    /**
     * The text without leading and trailing white space; null stays null.
     */
    static String trimString(String str) {
        return str == null ? null : str.trim();
    }

    /**
     * A timestamp in milliseconds; second timestamps (10 digits) are multiplied by 1000.
     */
    static long normalizeTimestamp(long timestamp) {
        return timestamp > 0 && timestamp < 100000000000L ? timestamp * 1000 : timestamp;
    }

    static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Counts from 10000 up in units of 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    static String formatCount(int count) {
        if (count >= 10000) {
            return String.format("%.1f万", count / 10000f);
        }
        return String.valueOf(count);
    }
}
