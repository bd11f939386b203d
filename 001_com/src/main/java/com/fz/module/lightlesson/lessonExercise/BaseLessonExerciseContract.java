package com.fz.module.lightlesson.lessonExercise;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.exercise.BaseExercise;

import java.util.List;

/**
 * describe：BaseLessonExerciseContract
 */

public interface BaseLessonExerciseContract {

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void showEmpty();

        /**
         * Shows the exercises for one day; dayNumber is passed through as given, with no range
         * check here.
         */
        void showExercises(int dayNumber, List<BaseExercise> exercises);
    }

    interface Presenter extends IBasePresenter {
        void submitExercise(BaseExercise baseExercise);

        /**
         * Count of exercises the presenter currently holds, for the view to read.
         */
        int getExerciseCount();
    }

}
