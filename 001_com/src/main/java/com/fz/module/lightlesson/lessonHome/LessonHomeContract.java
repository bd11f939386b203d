/*
 * Pairs the lesson home screen with its presenter. The view gets loading, empty, toast and finish
 * calls plus showLesson with the course data and a CandyEntity. The presenter exposes course facts
 * and takes status, course-select and lesson-click events.
 */
package com.fz.module.lightlesson.lessonHome;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.lessonHome.data.CandyEntity;

public interface LessonHomeContract {

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showEmpty();

        void finish();

        void showToast(String msg);

        void showLesson(LessonHomeData lesson, CandyEntity data);
    }

    interface Presenter extends IBasePresenter {
        String getCourseId();

        String getLevelName();

        String getIntroduceTeacher();

        String getLearningClassId();

        void onStatusChange(String status, String tag);

        void onCourseSelect(String behavior, String showLocation);

        void onLessonClick(String clickLocation);
    }
}
