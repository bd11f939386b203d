/*
 * The presenter loads progress and records clicks tagged by a location string. The view shows a
 * loading state and then receives the list of course progress entries to display.
 */
package com.fz.module.lightlesson.lessonStudyProgress;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.lessonStudyProgress.bean.FZCourseProgress;

import java.util.List;

/**
 * Contract for the study-progress screen.
 */
public interface LessonProgressContact {
    interface Presenter extends IBasePresenter {
        void loadProgress();

        void trackClick(String clickLocation);
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showCourseProgress(List<FZCourseProgress> courseList);
    }
}
