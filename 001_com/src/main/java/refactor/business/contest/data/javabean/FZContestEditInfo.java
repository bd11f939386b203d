/*
 * Carries an existing contest loaded for editing, with its courses and groups as lists and
 * course_ids as text.
 */
package refactor.business.contest.data.javabean;

import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZContestEditInfo implements FZBean {
    public String id;
    public int uid;
    public String title;
    public String description;
    public String pic;
    public String pic_url;
    public String prize_json;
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
    public int is_group;
    public int certificate_rank;
    public String certificate_sign; //证书签名
    public String course_ids;
    public ArrayList<FZContestCourse> courses;
    public ArrayList<FZContestGroup> groups;
    public String rank_rule;
    /**
     * Defaults to 0, which is MULTIPLE_WORKS_SINGLE in FZContestCreateInfo, rather than that
     * class's unset value of -1. An object left without this value therefore counts as single.
     */
    public int multiple_works = 0;

    public boolean isGroup() {
        return is_group == 1;
    }
}
