/*
 * One contest entry, also used as the element type of FZContestUserDetail.shows. It holds the
 * course, the user's profile and scores, share links and tracking IDs, with no behaviour of its
 * own. Several numeric-looking values, such as match_score and is_talent, are kept as strings.
 */
package refactor.business.contest_new.javabean;

import refactor.common.base.FZBean;

public class FZContestShow implements FZBean{

    public String id;
    public String exp_id;
    public String uid;
    public String course_title;
    public String pic;
    public String sub_title;
    public String course_id;
    public String nickname;
    public String show_url;
    public int is_vip;
    public int score;
    public int supports;
    public int shares;
    public String dav;
    public String dv_type;
    public String avatar;
    public String birthday;
    public String school;
    public String area;
    public String is_talent;
    public String share_url;
    public String create_time;
    public String scene_type;
    public int data_from;
    public String request_id;
    public String retrieve_id;
    public String match_score;
    public String match_rank_title;
    public String match_rank_num;
    public String strategy_id;

}
