/*
 * Serializable data bean holding one lesson record; in this package only the display fields and
 * start_at are read, by TvLessonVH when it binds a row.
 */
package refactor.business.tvLive.tvLesson;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class TvLesson implements Serializable, FZBean {

    public String id;
    public String course_id;
    public String name;
    public String description;
    /**
     * Parsed as "yyyy-MM-dd HH:mm:ss"; the row's day status and labels come from it.
     */
    public String start_at;
    public String end_at;
    public String slide_url;
    public String cover;
    public String event_url;
    public String end_page;
    public String waiting_page;
    public String subjec;
    public int learn_num;
    public String vid;
    public String name_zh;
    public int status;
    public int learn;
    public long start_time;
    public long end_time;
    public boolean review;

}
