/*
 * Holds a contest as returned for viewing, with helpers that turn the numeric status, the end time
 * and the group flag into answers for the screen.
 */
package refactor.business.contest.data.javabean;

import com.prilavex.peiyin.IShowDubbingApplication;

import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZContestDetail implements FZBean {
    public String id;
    public int uid;
    public String title;
    public String description;
    public String pic;
    public String pic_url;
    public String prize;
    public String rank_rule;
    public String code;
    public long begin_time;
    public long end_time;
    public int rank_type;
    public long create_time;
    public long update_time;
    public int status;
    public String reject_reason;
    public int join_nums;
    public int show_nums;
    public String html_url;
    // 是否分组，1 需要分组，0 不需要分组
    public int is_group;
    public int certificate_rank;
    public String course_ids;
    public ArrayList<FZContestGroup> groups;

    public String getStatus() {
        // 0 reads as under review and 1 as approved; every other value, such as -1, reads as not
        // approved.
        if (status == 0) {
            return "审核中";
        } else if (status == 1) {
            return "审核通过";
        } else {
            return "审核未通过";
        }
    }

    public boolean isEditable(){
        // Editing is allowed only for status 0 or -1, so an approved contest cannot be edited.
        return status == -1 || status == 0;
    }

    public boolean isFinish(){
        // Compares the application's server time with end_time directly, so both must use the same
        // unit. At exactly end_time the contest does not yet count as finished.
        return IShowDubbingApplication.getInstance().getServerTime() > end_time;

    }

    public boolean isGroup(){
        return is_group == 1;
    }
}
