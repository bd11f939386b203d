package com.fz.ugc.util;

import java.util.Locale;

/**
 * Text formats of the UGC lists.
 */
public class UGCUtils {

    public static String formatCount(int count) {
        return com.fz.lib.utils.FZUtils.formatCount(count);
    }

    /** Seconds as minutes and seconds, e.g. 75 -> "01:15". */
    public static String formatDuration(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
