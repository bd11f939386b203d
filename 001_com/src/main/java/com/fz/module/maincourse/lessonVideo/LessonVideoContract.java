/*
 * Declares a lesson video screen. The view shows a cover, lesson detail, toasts and preloaded
 * images, and can hand a start-to-end range of exercises with course, unit and lesson ids onward.
 * The presenter tracks play position, duration and completion, exposes trial and seek flags, and
 * takes progress updates and saves.
 */
package com.fz.module.maincourse.lessonVideo;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface LessonVideoContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showError();

        void showCover(String cover);

        void preloadImages(List<String> images);

        void showLessonDetail(LessonDetail lessonDetail);

        void showToast(String message);

        void goToExercises(List<LessonDetail.Exercises> exercisesList, String mainCourseID, String unitID, String lessonID, int start, int end);
    }

    interface Presenter extends IBasePresenter {

        void submitLessonResult(int result);

        int getDuration();

        void completeLesson();

        boolean isCompleted();

        int getPlayPosition();

        void setPlayPosition(int playPosition);

        boolean isTrial();

        boolean canSeek();

        String getCover();

        String getMainCourseId();

        int getType();

        void onProgress(long videoPosition);

        void saveProgress(long videoPosition, long videoProgress, boolean watchOut);
    }
}
