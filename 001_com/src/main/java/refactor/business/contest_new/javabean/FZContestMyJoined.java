/*
 * Entry for a contest the user joined; timeString builds a status line from begin_time and
 * end_time, both in Unix seconds.
 */
package refactor.business.contest_new.javabean;

import com.prilavex.peiyin.R;

import refactor.FZApplicationCompat;
import refactor.common.base.FZBean;
import refactor.common.utils.FZTimeUtils;

public class FZContestMyJoined implements FZBean {

    public String match_id;
    public long create_time;
    public int uid;
    public int match_type;
    public String group_id;
    public String title;
    public String pic_url;
    public String html_url;

    public long begin_time;
    public long end_time;

    /**
     * Compares both times with the current time in seconds. Before the start, it fills the waiting
     * text with the first three parts of the time left until begin; before the end, it fills the
     * running text with the parts left until end; otherwise it returns the ended text. At the
     * exact begin second the contest already counts as running.
     */
    public String timeString() {

        String time;
        long now = System.currentTimeMillis() /1000;
        if (begin_time > now) {
            int[]  timeRemain = FZTimeUtils.getTimeDifferenceParts(now,begin_time);
             time = String.format(FZApplicationCompat.getAppContext().getString(R.string.contest_waiting),
                    timeRemain[0],timeRemain[1],timeRemain[2]);
        } else if (end_time > now) {

            int[]  timeRemain = FZTimeUtils.getTimeDifferenceParts(now,end_time);
            time = String.format(FZApplicationCompat.getAppContext().getString(R.string.contest_starting),
                    timeRemain[0],timeRemain[1],timeRemain[2]);
        } else {
            time =  FZApplicationCompat.getAppContext().getString(R.string.contest_end);
        }
        return time;
    }
}
