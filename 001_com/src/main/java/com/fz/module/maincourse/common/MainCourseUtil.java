/*
 * Turns a millisecond count into clock-style text for display. It keeps no state, and nothing else
 * is involved apart from the PatchProxy check that can replace the result.
 */
package com.fz.module.maincourse.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MainCourseUtil {
    /**
     * When a replacement is registered here, PatchProxy returns its result and formatDuration
     * skips its own arithmetic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Formats a duration in milliseconds as "HH:mm:ss", prefixed with the day count when it is at least one day.
     */
    public static String formatDuration(long ms) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(ms)}, null, changeQuickRedirect, true, 11051, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Each unit is taken off by integer division and the remainder is passed on. For 90061000
        // ms that gives 1 day, 1 hour, 1 minute and 1 second, shown as the day prefix followed by
        // 01:01:01.
        long day = ms / 86400000;
        long residue = ms - (86400000 * day);
        long hour = residue / 3600000;
        long residue2 = residue - (3600000 * hour);
        long minute = residue2 / 60000;
        // Leftover milliseconds below one second are dropped, not rounded, so 59999 ms shows as
        // 00:00:59.
        long second = (residue2 - (60000 * minute)) / 1000;
        String strHour = String.valueOf(hour);
        // Only single-digit values from 0 to 9 gain a leading zero; two-digit values are left as
        // they are.
        if (strHour.length() == 1) {
            strHour = "0" + strHour;
        }
        String strMinute = String.valueOf(minute);
        if (strMinute.length() == 1) {
            strMinute = "0" + strMinute;
        }
        String strSecond = String.valueOf(second);
        if (strSecond.length() == 1) {
            strSecond = "0" + strSecond;
        }
        if (day == 0) {
            return strHour + ":" + strMinute + ":" + strSecond;
        }
        return day + "天 " + strHour + ":" + strMinute + ":" + strSecond;
    }
}
