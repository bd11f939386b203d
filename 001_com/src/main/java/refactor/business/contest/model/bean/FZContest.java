/*
 * Holds one contest from the server and works out where it stands in time. timeString and
 * statusString each parse begin_time and end_time as epoch seconds, compare them with the current
 * second, and store the matching constant in status. They then return display text from string
 * resources, so status matches the clock only as of the last call to either method.
 */
package refactor.business.contest.model.bean;

import java.io.Serializable;

import refactor.FZApplicationCompat;
import refactor.common.base.FZBean;
import refactor.common.utils.FZTimeUtils;

public class FZContest implements FZBean, Serializable {
    /**
     * These three values are the only ones the two methods below write into status.
     */
    public static final int WAITING_STATUS = 0;//未开始
    public static final int STARTING_STATUS = 1;//进行中
    public static final int END_STATUS = 2;//已结束
    public int id;
    public int uid;
    public String title;
    public String begin_time;
    public String end_time;
    public int join_nums;
    public String url;
    public String pic;
    public int is_join;
    public int show_nums;
    public String avatar;
    public int status;

    /**
     * Before the start, the text counts down to begin_time; while the contest runs, it counts down
     * to end_time; afterwards it is a fixed string. Example: with begin 1000, end 2000 and now
     * 1500, the second branch runs, status becomes 1, and the first three difference parts fill
     * the format. Both comparisons are strict, so now equal to begin_time counts as started and
     * now equal to end_time counts as ended.
     */
    public String timeString() {
        // Both fields must hold decimal integers; if either is null or other text, Long.valueOf
        // throws NumberFormatException.
        long beginTime = Long.valueOf(begin_time);
        long endTime = Long.valueOf(end_time);
        long now = System.currentTimeMillis() / 1000;

        if (beginTime > now) {
            int[] difference = FZTimeUtils.getTimeDifferenceParts(now, beginTime);
            status = WAITING_STATUS;
            return String.format(FZApplicationCompat.getAppContext().getString(2131820979), difference[0], difference[1], difference[2]);
        } else if (endTime > now) {
            int[] difference = FZTimeUtils.getTimeDifferenceParts(now, endTime);
            status = STARTING_STATUS;
            return String.format(FZApplicationCompat.getAppContext().getString(2131820976), difference[0], difference[1], difference[2]);
        } else {
            status = END_STATUS;
            return FZApplicationCompat.getAppContext().getString(2131820944);
        }
    }

    public String statusString() {
        long beginTime = Long.valueOf(begin_time);
        long endTime = Long.valueOf(end_time);
        long now = System.currentTimeMillis() / 1000;

        if (beginTime > now) {
            status = WAITING_STATUS;
            return FZApplicationCompat.getAppContext().getString(2131820980);
        } else if (endTime > now) {
            status = STARTING_STATUS;
            return FZApplicationCompat.getAppContext().getString(2131820977);
        } else {
            status = END_STATUS;
            return FZApplicationCompat.getAppContext().getString(2131820944);
        }
    }
}
