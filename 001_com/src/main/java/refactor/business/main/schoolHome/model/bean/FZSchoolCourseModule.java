/*
 * Course module entry for an org and grade. It is Serializable so that the course list activity's
 * newIntent can pass it as an intent extra.
 */
package refactor.business.main.schoolHome.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZSchoolCourseModule implements Serializable,FZBean {

    public String name;
    public int module_id;
    public int org_id;
    public int grade_id;
    public String pic;
}
