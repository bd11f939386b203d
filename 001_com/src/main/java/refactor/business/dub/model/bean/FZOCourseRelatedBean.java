/*
 * Data holder for a related course: counts, titles, picture, level, creation time and int flags
 * for unlock and collect state.
 */
package refactor.business.dub.model.bean;

import refactor.common.base.FZBean;

public class FZOCourseRelatedBean implements FZBean {

    public int id;
    public int views;
    public String title;
    public int is_unlock;
    public int is_collect;
    public int album_id;
    public String sub_title;
    public String pic;
    public int level;
    public String create_time;
}
