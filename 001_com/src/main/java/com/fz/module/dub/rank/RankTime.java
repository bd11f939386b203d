/*
 * Holds one ranking period: its year, week, date range and issue number, plus a selected flag and
 * whether a year label is shown. fromEntity copies the matching fields from the data entity, and
 * the getters format them for display.
 */
package com.fz.module.dub.rank;

import com.fz.module.dub.data.entity.RankTimeEntity;

public class RankTime {

    private String year;
    private String week;
    private String startTime;
    private String endTime;
    private String number;

    private boolean selected;
    private boolean hasYear;

    public RankTime(String year, String week, String startTime, String endTime, String number) {
        this.year = year;
        this.week = week;
        this.startTime = startTime;
        this.endTime = endTime;
        this.number = number;
    }

    public String getDisplayTitle() {
        // Example: number 12 with start A and end B gives "第12期 A-B". A null field prints as the
        // text null.
        return "第" + number + "期 " + startTime + "-" + endTime;
    }

    public String getWeek() {
        return week;
    }

    public String getYear() {
        return year;
    }

    public String getYearLabel() {
        // Returns null, not an empty string, when hasYear is false. Otherwise year X gives "X年度".
        return hasYear ? year + "年度" : null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHasYear(boolean hasYear) {
        this.hasYear = hasYear;
    }

    public static RankTime fromEntity(RankTimeEntity source) {
        return new RankTime(source.year, source.week, source.start_time, source.end_time, source.number);
    }
}
