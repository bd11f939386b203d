/*
 * Names the course bound to an album; object_type is TYPE_LIGHT_COURSE (1) or TYPE_MAIN_COURSE
 * (2).
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class AlbumBindCourse implements FZBean {

    public static final int TYPE_LIGHT_COURSE = 1;
    public static final int TYPE_MAIN_COURSE = 2;

    public String object_id;//绑定点课
    public int object_type; //1轻课 2点课
}
