package com.fz.module.lightlesson.common.ui.calenderview.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * bean for date info
 */

public class DateBean {
    /**
     * This holds the data for one calendar cell.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int year;              //年
    /**
     * After setDateParts this holds [month, monthStartDay, monthEndDay]. Before that call it is
     * null.
     */
    private int[] dateParts;            //月份与起止日
    public int status;            //状态,1表示有效
    private int dayOfWeek;        //当前是周几
    public String solarDate;
    public String lunarDate;
    public String term;
    public String extra;
    public String holidayCode;
    public String schedule;
    public String tag;

    public String dateKey;

    /**
     * The lesson of this day, filled by CalendarView.setCourseProgress; lessonTitle stays null on
     * days without a lesson. dateText is the lesson cover, lessonCover its level text, dayStatus
     * its stars, lessonStatus "1" for today's lesson and lessonItemId its level.
     */
    public String dateText;
    public String lessonTitle;
    public String lessonCover;
    public String dayStatus;
    public String lessonId;
    public String lessonStatus;
    public int lessonItemId;
    private boolean lessonLocked;
    private boolean lessonFinished;

    /** Whether the day's lesson is still locked. */
    public boolean getStarText() {
        return lessonLocked;
    }

    /** Whether the day's lesson is finished, so it is opened for review. */
    public boolean getScoreText() {
        return lessonFinished;
    }

    public void setLessonState(boolean locked, boolean finished) {
        lessonLocked = locked;
        lessonFinished = finished;
    }

    /**
     * Only status 1 counts as active.
     */
    public boolean isActive() {
        return status == 1;
    }

    public int[] getDateParts() {
        return dateParts;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean hasHoliday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7584, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This is true for any code other than "0", including a null code.
        return !"0".equals(holidayCode);
    }

    public void setDateParts(int month, int monthStartDay, int monthEndDay) {
        // Each call creates a new array, so arrays returned earlier are not changed.
        dateParts = new int[3];
        dateParts[0] = month;
        dateParts[1] = monthStartDay;
        dateParts[2] = monthEndDay;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setLegacyText(String text) {
    }

    public void setLegacyTexts(String[] texts) {
    }

    public void setLegacyNote(String note) {
    }

    public void setLegacyLabel(String label) {

    }
}
