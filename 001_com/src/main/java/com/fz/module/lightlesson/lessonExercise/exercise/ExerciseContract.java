/*
 * Names the exercise screen's view and presenter as plain aliases of the base lesson exercise
 * contract, adding no methods.
 */
package com.fz.module.lightlesson.lessonExercise.exercise;

import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseContract;

/**
 * describe：ExerciseContract
 */

public interface ExerciseContract {

    interface View extends BaseLessonExerciseContract.View {}

    interface Presenter extends BaseLessonExerciseContract.Presenter {}

}
