/*
 * Static day-level date helpers that work in the device's default time zone. getDayIndex and
 * isToday each rebuild today's local midnight from Calendar.getInstance() through a
 * GregorianCalendar that holds only the year, month and day, then compare a millisecond timestamp
 * against it. toCalendar wraps a Date in a default Calendar, and isToday uses it to take the
 * target's own midnight. Each method first asks PatchProxy whether a redirect is set in
 * changeQuickRedirect and, if so, returns that result instead of running the body.
 */
package com.fz.module.viparea.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns -1 for a time before today, otherwise 1 for today, 2 for tomorrow and so on.
     */
    public static int getDayIndex(long timeMill){
        if (PatchProxy.isSupport(new Object[]{timeMill}, null, changeQuickRedirect, true, 16528, new Class[]{long.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{timeMill}, null, changeQuickRedirect, true, 16528, new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Dropping the hour, minute and second fields leaves today's 00:00 in local time.
        Calendar cal = Calendar.getInstance();
        GregorianCalendar gcal = new GregorianCalendar(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        long today = gcal.getTimeInMillis();
        // Measuring from yesterday's midnight makes today map to 1 rather than 0: 15:00 today
        // gives 39 hours / 24 hours = 1, and tomorrow at 00:00 gives 48 / 24 = 2.
        long yesterday = today - 24 * 3600 * 1000;
        // Any instant before today's midnight returns -1, even yesterday at 23:59, while midnight
        // itself counts as today.
        if (today > timeMill)
            return -1;
        return (int) ((timeMill - yesterday)/(24 * 3600 * 1000));
    }

    public static boolean isToday(long timeMill){
        if (PatchProxy.isSupport(new Object[]{timeMill}, null, changeQuickRedirect, true, 16529, new Class[]{long.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{timeMill}, null, changeQuickRedirect, true, 16529, new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        Calendar cal = Calendar.getInstance();
        GregorianCalendar today = new GregorianCalendar(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));


        Calendar targetCal = toCalendar(new Date(timeMill));
        GregorianCalendar target = new GregorianCalendar(targetCal.get(Calendar.YEAR),
                targetCal.get(Calendar.MONTH),
                targetCal.get(Calendar.DAY_OF_MONTH));
        // Both sides are truncated to midnight, so any two instants on the same local calendar day
        // compare equal.
        if (today.getTimeInMillis() != target.getTimeInMillis()) {
            return false;
        }
        return true;
    }


    /**
     * Date --> Calendar
     */
    public static Calendar toCalendar(Date date){
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 16530, new Class[]{Date.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 16530, new Class[]{Date.class}, Calendar.class);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

}
