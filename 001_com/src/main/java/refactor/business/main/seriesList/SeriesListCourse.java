/*
 * Bean that holds a series entry as either an album or a course. getCourseVideo returns the course
 * when both are set, otherwise the album, otherwise null.
 */
package refactor.business.main.seriesList;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

public class SeriesListCourse implements FZBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeWrapper.Album album;
    private FZHomeWrapper.Course course;

    private FZICourseVideo getCourseVideo() {
        if (course != null) return course;
        if (album != null) return album;
        return null;
    }
}
