/*
 * Exposes a text and its description; FZBaseCourseVideo.getCourseWordInfo returns null by default.
 */
package refactor.business.main.model.bean;

public interface CourseWordInfo {
    String getText();

    String getDesc();
}
