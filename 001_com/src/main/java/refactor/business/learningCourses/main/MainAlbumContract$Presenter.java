package refactor.business.learningCourses.main;

import java.util.List;

import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.common.base.FZIBasePresenter;

/**
 * 类描述：课程专辑
 */
public interface MainAlbumContract$Presenter extends FZIBasePresenter {

    /**
     * Starts loading the learning-course sections.
     */
    void loadAlbums();

    /**
     * Returns the sections currently held.
     */
    List<StudyIndexWrapper> getStudyIndexWrappers();
}
