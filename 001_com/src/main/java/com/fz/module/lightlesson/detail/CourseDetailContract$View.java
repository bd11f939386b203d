package com.fz.module.lightlesson.detail;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.DubDataEntity;

public interface CourseDetailContract$View extends IBaseView<CourseDetailContract$Presenter> {
    /**
     * Receives the loaded course summary; the loading, content, error and empty calls switch the
     * page state.
     */
    void showCourseDetail(CourseDetail courseDetail);

    void showContent();

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    /**
     * Opens a single lesson for the given IDs, keeping the try-listen flag and level.
     */
    void showLessonDetail(String issueId, String lessonDetailId, String classId, String dubLessonId, boolean isTryListen, int level);

    void showDub(DubDataEntity dubDetailEntity, String bookId, String lessonNum, String dubConfigUrl);
}
