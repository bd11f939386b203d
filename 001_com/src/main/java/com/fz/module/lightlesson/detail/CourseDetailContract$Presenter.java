package com.fz.module.lightlesson.detail;

import com.fz.lib.base.mvp.IBasePresenter;

public interface CourseDetailContract$Presenter extends IBasePresenter {
    /**
     * Loads course data and reports the result through the view contract.
     */
    void loadData();

    String getCourseId();

    String getLessonDetailId();

    boolean isTodayLesson();

    /**
     * Reports whether the course is complete.
     */
    boolean isFinished();

    boolean isTryListen();
}
