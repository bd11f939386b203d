/*
 * Holds one rank period for display: its year, number and start and end text. It also holds two
 * flags set after creation, the selection state and whether the period is the first one shown for
 * its year. The ViewModel reads the year and range fields to request that period's courses.
 */
package refactor.business.main.home.hotRank;

public class HotRankTime {
    private String year;
    private String number;
    private String endTime;
    private String startTime;
    private boolean selected;
    private boolean firstOfYear;

    public HotRankTime(String year, String week, String startTime, String endTime, String number) {
        this.year = year;
        this.startTime = startTime;
        this.endTime = endTime;
        this.number = number;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Joins the number and range into one title; number "5" with start S and end E gives "第5期
     * S-E".
     */
    public String getDisplayTitle() {
        return "第"+number+"期"+" "+startTime+"-"+endTime;
    }

    public String getYear() {
        return year;
    }

    /**
     * Returns null for every period except the one flagged first of its year, so only that entry
     * gets a year heading.
     */
    public String getYearLabel() {
        return firstOfYear ? year + "年度" : null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFirstOfYear(boolean firstOfYear) {
        this.firstOfYear = firstOfYear;
    }

    /**
     * Copies the entity's strings without checks, so null fields stay null.
     */
    public static HotRankTime from(HotRankTimeEntity entity) {
        return new HotRankTime(entity.year, entity.week, entity.start_time, entity.end_time, entity.number);
    }
}
