/*
 * Holds one contest the user has joined and builds the text showing how long until it starts, how
 * long until it ends, or that it has ended.
 */
package refactor.business.contest.data.javabean;

import com.prilavex.peiyin.R;

import refactor.FZApplicationCompat;
import refactor.common.base.FZBean;
import refactor.common.utils.FZTimeUtils;

public class FZContestMyJoined implements FZBean {
    public String match_id;
    public String title;
    public int match_type;
    public long create_time;
    public String html_url;
    public String pic_url;
    public long begin_time;
    public long end_time;
    public int uid;
    public String group_id;

    public String timeString() {
        // Device time in seconds, so begin_time and end_time are compared as seconds. This is the
        // local clock, not the server time that FZContestDetail.isFinish uses.
        long curtime = System.currentTimeMillis() / 1000;
        String testString = "";
        // Before the start the countdown targets begin_time, during the contest it targets
        // end_time, and from end_time on the ended text is shown. The first three parts from
        // getTimeDifferenceParts fill the format.
        if (begin_time > curtime) {
            int[] timeDifferenceParts = FZTimeUtils.getTimeDifferenceParts(curtime, begin_time);
            testString = String.format(FZApplicationCompat.getAppContext().getString(R.string.contest_no_begin_time_string_format), timeDifferenceParts[0], timeDifferenceParts[1], timeDifferenceParts[2]);
        } else if (end_time > curtime) {
            int[] timeDifferenceParts = FZTimeUtils.getTimeDifferenceParts(curtime, end_time);
            testString = String.format(FZApplicationCompat.getAppContext().getString(R.string.contest_ing_time_string_format), timeDifferenceParts[0], timeDifferenceParts[1], timeDifferenceParts[2]);
        } else {
            testString = FZApplicationCompat.getAppContext().getString(R.string.contest_ended);
        }
        return testString;
    }

}
