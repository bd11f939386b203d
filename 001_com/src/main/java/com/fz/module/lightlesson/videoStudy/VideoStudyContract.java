/*
 * Declares a video study screen. Its view shows loading, study data, single exercises and a mode
 * toggle. Its presenter handles watched duration, candy and star counts, exercises held in a
 * SparseArray, saved progress, and lesson-complete and study reports.
 */
package com.fz.module.lightlesson.videoStudy;

import android.util.SparseArray;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.lightlesson.videoStudy.videoExercise.BaseVideoExercise;
import com.fz.lib.base.mvp.IBaseView;

public interface VideoStudyContract {

    interface View extends IBaseView<Presenter> {
        void showLoading();
        void hideLoading();
        void showData(VideoStudyData data);
        void showExercise(BaseVideoExercise exercise);
        void setModeVisible(boolean visible);
    }

    interface Presenter extends IBasePresenter {
        void reportDuration(int duration);
        /**
         * SparseArray keys are plain ints, so exercises are looked up without boxed Integer keys.
         */
        SparseArray<BaseVideoExercise> getExercises();
        int setCandyCount(int candyCount);
        int getCandyCount();
        void addStars(int stars);
        void postLessonComplete();
        void reportVideoStudy(int duration, int total, int right, int error);
        /**
         * Takes the player position in ms.
         */
        void showExerciseAt(long position);
        void saveProgress(long progress);
    }
}
