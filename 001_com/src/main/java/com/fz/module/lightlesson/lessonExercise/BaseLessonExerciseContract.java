/*
 * Declares the MVP pair for a lesson exercise screen. The view shows loading, errors and the
 * exercise list, and supplies the lesson name and title, a dub service, and the record and
 * subtitle folders. The presenter takes submitted exercises, reports the candy reward and the
 * total score, and reloads the exercises on request.
 */
package com.fz.module.lightlesson.lessonExercise;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.dub.DubService;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.exercise.BaseExercise;

import java.util.List;

/**
 * describe：BaseLessonExerciseContract
 */

public interface BaseLessonExerciseContract {

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showError();

        String getLessonName();

        String getLessonTitle();

        DubService getDubService();

        String getRecordDir();

        void setRecordDir(String recordDir);

        String getSubtitleDir();

        void ensureFolder(String folder);

        /**
         * Shows the exercises, starting at index; index is passed through as given, with no range
         * check here.
         */
        void setExerciseList(int index, List<BaseExercise> exercises);

        void onTransitionComplete();
    }

    interface Presenter extends IBasePresenter {
        void submitExercise(BaseExercise baseExercise);

        int getCandyReward();

        int getTotalScore();

        void refreshExercises();
    }

}
