/*
 * Contest record with review-status helpers: status is mapped to a label and decides whether the
 * contest may still be edited, and end_time decides whether it has finished.
 */
package refactor.business.contest_new.javabean;

import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZContestDetail implements FZBean {
    public long create_time;
    public long update_time;
    public String id;
    public int certificate_rank;
    public long begin_time;
    public long end_time;
    public String prize;
    public String title;
    public String description;
    public String course_ids;
    public String pic;

    public int is_group;
    public int show_nums;
    public int join_nums;
    public int uid;
    public String pic_url;
    public int status;
    public String html_url;
    public ArrayList<FZContestGroup> groups;
    public int rank_type;
    public String rank_rule;
    public String code;
    public String reject_reason;//驳回理由

    /**
     * Maps 0 to pending review, 1 to approved, and every other value, including -1, to rejected;
     * isEditable accepts only -1 and 0.
     */
    public String getStatus() {
        if (status == 0) {
            return "审核中";
        } else if (status == 1) {
            return "审核通过";
        } else {
            return "审核未通过";
        }
    }

    public boolean isEditable() {
        return status == -1 || status == 0;
    }

    public boolean isGroup() {
        return is_group == 1;
    }


    /**
     * Compares the current time in seconds with end_time, so end_time must be in Unix seconds. The
     * contest counts as finished only once that second has passed.
     */
    public boolean isFinish() {
        return System.currentTimeMillis() / 1000 > end_time;
    }
}
