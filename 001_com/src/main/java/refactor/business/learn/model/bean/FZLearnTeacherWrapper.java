/*
 * Bean grouping a list of teachers under a title and a type string.
 */
package refactor.business.learn.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZLearnTeacherWrapper implements FZBean {

    public String title;
    public String type;
    public List<FZTeacher> teachers;
}
