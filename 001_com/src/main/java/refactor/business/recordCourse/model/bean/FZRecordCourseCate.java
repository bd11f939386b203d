/*
 * Course category bean with an id and a display name.
 */
package refactor.business.recordCourse.model.bean;

import refactor.common.base.FZBean;

public class FZRecordCourseCate implements FZBean {

    public int id;
    public String name;
}
