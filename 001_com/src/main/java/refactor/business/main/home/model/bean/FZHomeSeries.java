/*
 * Series entry that exposes either a course or an album through one FZICourseVideo view.
 */
package refactor.business.main.home.model.bean;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

public class FZHomeSeries implements FZBean {
    public final String TYPE_COURSE = "course";
    public final String TYPE_ALBUM = "album";

    private String type;
    private FZHomeWrapper.Course course;
    private FZHomeWrapper.Album album;

    public FZICourseVideo getData() {
        // The course takes precedence: when both are set the album is ignored, and when neither is
        // set the result is null.
        return course != null ? course : album;
    }
}
