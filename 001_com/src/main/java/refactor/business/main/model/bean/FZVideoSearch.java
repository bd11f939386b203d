/*
 * The nested Course and Album subclasses add nothing to their parents; they give the two result
 * lists search-specific element types.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 搜索结果: 课程和专辑
 */
public class FZVideoSearch implements FZBean {
    public List<Course> course_list;
    public List<Album> album_list;

    public static class Course extends FZHomeWrapper.Course {
    }

    public static class Album extends FZCourseAlbum {
    }
}
