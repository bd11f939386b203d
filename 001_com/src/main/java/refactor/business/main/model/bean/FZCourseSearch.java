/*
 * Search result bean holding course and album title lists, a last_time value and a url.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * @description 课程和专辑的搜索对象
 */

public class FZCourseSearch implements FZBean {
    public long last_time;
    public List<FZCourseTitle> course;
    public List<FZCourseTitle> album;
    public String url;
}
