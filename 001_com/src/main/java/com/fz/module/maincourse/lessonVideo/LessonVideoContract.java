package com.fz.module.maincourse.lessonVideo;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract for lesson video playback and its exercises.
 */
public interface LessonVideoContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showLesson(LessonDetail lessonDetail);

        void showLessonWithProgress(LessonDetail lessonDetail, boolean isPlaying, int progress);

        /**
         * star and vip are passed straight through with the exercises for display.
         */
        void showExercises(List<LessonDetail.Exercises> exercisesList, String title, String subtitle, String light, int star, int vip);

        void showError(String msg);
    }

    interface Presenter extends IBasePresenter {

        void selectLesson(int index);

        LessonDetail getLesson();

        String getLessonTitle();

        String getVideoUrl();

        boolean isPlaying();

        int getProgress();

        boolean isCompleted();

        /**
         * mainCourse marks whether the progress update belongs to a main course.
         */
        void updateProgress(int star, int vip, boolean mainCourse);

        /**
         * Speed is given as an int progress value, such as a slider position.
         */
        void setSpeed(int progress);

        void play();

        void seekTo(int progress);

        int getDuration();

        int getPosition();
    }
}
