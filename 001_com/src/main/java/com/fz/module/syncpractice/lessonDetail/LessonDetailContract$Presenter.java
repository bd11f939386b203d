package com.fz.module.syncpractice.lessonDetail;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;

public interface LessonDetailContract$Presenter extends IBasePresenter {

    /**
     * Gives the view access to the lesson data the presenter holds.
     */
    LessonDetailEntity getEntity();

    /**
     * The musicType string is passed through as given.
     */
    void loadLesson(String musicType);

}
