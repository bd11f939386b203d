/*
 * Describes a related course with its title, level, counts, duration, and unlock and collect
 * flags, plus two extra fields, mIsAD and mAdvertBean, for an advert.
 */
package refactor.business.dub.model.bean;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZBean;

public class FZOCourseRelated implements FZBean {
    public int id;
    public String title;
    public String sub_title;
    public int level;
    public int views;
    public String pic;
    public int is_unlock;
    public String create_time;
    public int duration;
    public int album_id;
    public int shows;
    public int is_collect;

    public boolean       mIsAD;
    public FZAdvertBean mAdvertBean;
}
