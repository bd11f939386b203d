/*
 * Describes one day cell of the sign-in calendar: its date texts, weekday, score, double flag, box
 * index and a status code from the STATUS_ constants, plus flags for drawing and for whether it is
 * today or an activity date. Values are set one by one through the setters and read back
 * unchanged, apart from getIsDouble and getSignScore, which derive from stored ints.
 */
package refactor.business.main.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class FZSignInDay implements FZBean{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String date;
    private String monthDay;
    private String week;
    /**
     * weekDay is an int while week holds text; the two are set separately and nothing here keeps
     * them in step.
     */
    private int weekDay;
    private int boxIndex;
    private int is_double;
    private int score;
    private int day;
    private boolean isDraw = true;//true为画圆，false为滑动
    private boolean isActivityDate;//活动时题日期
    private boolean isCurrentDay;//今日判断

    // 0 未签到;
    // 1 已签
    // 2 今天签过
    // 3补签
    // 4开宝箱
    public static final int STATUS_NO_SIGN_IN = 0;
    public static final int STATUS_SIGN_IN = 1;
    public static final int STATUS_SIGN_IN_DONE = 2;
    public static final int STATUS_REMEDY = 3;
    public static final int STATUS_BOX = 4;
    /**
     * -1 matches none of the STATUS_ constants, so a day whose status was never set can be told
     * apart from STATUS_NO_SIGN_IN.
     */
    private int status = -1;
    private long time;
    private boolean onlyShowWeek = false;// 根据首页状态文字

    public boolean isActivityDate() {
        return isActivityDate;
    }

    public void setActivityDate(boolean activityDate) {
        isActivityDate = activityDate;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }


    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    public int getBoxIndex() {
        return boxIndex;
    }

    public void setBoxIndex(int boxIndex) {
        this.boxIndex = boxIndex;
    }

    public boolean getIsDouble(){
        // Only is_double equal to 1 counts as double; 0 and any other value give false.
        return getIs_double() == 1;
    }

    public int getIs_double() {
        return is_double;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public int getScore() {
        return score;
    }

    public String getSignScore() {

        // Concatenation turns the int score into text, e.g. a score of 15 gives "15" and the
        // default 0 gives "0".
        return "" + getScore();
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getOnlyShowWeek() {
        return onlyShowWeek;
    }

    public void setOnlyShowWeek(boolean onlyShowWeek) {
        this.onlyShowWeek = onlyShowWeek;
    }
}
