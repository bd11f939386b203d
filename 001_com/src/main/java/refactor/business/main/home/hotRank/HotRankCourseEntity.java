/*
 * Public raw fields of one hot-rank course, converted by HotRankCourse.fromEntity.
 */
package refactor.business.main.home.hotRank;

import refactor.common.base.FZBean;

public class HotRankCourseEntity implements FZBean {
    public String course_id;
    public String create_time;
    public String pic;
    public int shows;
    public String sub_title;
    public String title;
    public int views;
}
