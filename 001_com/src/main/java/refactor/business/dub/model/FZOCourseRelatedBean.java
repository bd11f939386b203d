/*
 * Holds one related course shown in the course footer; is_unlock below 1 marks it as locked when
 * tapped.
 */
package refactor.business.dub.model;

import refactor.common.base.FZBean;

public class FZOCourseRelatedBean implements FZBean {
    public int id;
    public String title;
    public String sub_title;
    public String pic;
    public int views;
    public int level;
    public int album_id;
    public int is_collect;
    public int is_unlock;
    public String create_time;
}
