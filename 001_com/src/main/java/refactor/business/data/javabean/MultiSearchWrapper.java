/*
 * Wraps one search result group in which dataType holds one of the four TYPE_ values, each pairing
 * by name with one of the four lists.
 */
package refactor.business.data.javabean;

import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.base.FZBean;

public class MultiSearchWrapper implements FZBean {

    /**
     * TYPE_ALBUM goes with album, TYPE_MAIN_COURSE with main_course, TYPE_COURSES with course and
     * TYPE_AUDIO with audio.
     */
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_MAIN_COURSE = 2;
    public static final int TYPE_COURSES = 3;
    public static final int TYPE_AUDIO = 4;

    public int dataType;
    public List<FZVideoSearch.Album> album;
    public List<FZVideoSearch.Course> course;
    public List<MoreMainCourse> main_course;
    public List<FZFmCourse> audio;

}
