/*
 * Holds one entry shown for a contest, with user details, counts, rank and score texts and share
 * links; it has no logic. match_rank_num and match_score are text, while score is an int.
 */
package refactor.business.contest.data.javabean;

import refactor.common.base.FZBean;

public class FZContestShow implements FZBean {
    public String id;
    public String uid;
    public String pic;
    public String course_id;
    public String course_title;
    public String sub_title;
    public String nickname;
    public String avatar;
    public String area;
    public String school;
    public String birthday;
    public int supports;
    public int shares;
    public String is_talent;
    public int is_vip;
    public int data_from;
    public String create_time;
    public String dav;
    public String dv_type;

    public String match_rank_title;
    public String match_rank_num;
    public String match_score;
    public String show_url;
    public String share_url;
    public int score;


    /**
     * Recommendation ids, carried unchanged just as on FZContestCourse.
     */
    public String request_id;
    public String strategy_id;
    public String exp_id;
    public String retrieve_id;
    public String scene_type;
}
