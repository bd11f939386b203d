/*
 * Contest data of the type the create view's showContestInfo takes. Besides the same fields as the
 * create form, it carries the groups and the full course objects, and isGroup treats only is_group
 * == 1 as grouped mode.
 */
package refactor.business.contest_new.javabean;

import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZContestEditInfo implements FZBean {

    public long create_time;
    public long update_time;
    public String id;
    public String certificate_sign;
    public int rank_type;
    public int certificate_rank;
    public String rank_rule;
    public long begin_time;
    public long end_time;
    public String title;
    public String description;
    public String course_ids;
    public String pic;
    public String pic_url;
    public int is_group;
    public int show_nums;
    public int join_nums;
    public int status;
    public String code;
    public String reject_reason;
    public int uid;
    public String prize;

    public boolean isGroup() {
        return is_group == 1;
    }

    public ArrayList<FZContestGroup> groups;
    public ArrayList<FZContestCourse> courses;
}
