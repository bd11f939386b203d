/*
 * Holds one entry of a course's dubbing ranking, with user, school, course, sharing and count
 * fields.
 */
package refactor.business.dub.model;

import refactor.common.base.FZBean;

public class FZOCourseDubRankBean implements FZBean {
    public int id;
    public String nickname;
    public String create_time;
    public String uid;
    public String avatar;
    public String info;
    public String school;
    public String area;
    public String school_str;
    private int is_vip;
    public String pic;
    public String video;
    public String course_title;
    public String course_id;
    public String album_id;
    public String share_url;
    public int share_views;
    public int supports;
    public int views;
    public int comments;

    /**
     * True only when is_vip is exactly 1; any other value, including 2, reads as not VIP.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

}
