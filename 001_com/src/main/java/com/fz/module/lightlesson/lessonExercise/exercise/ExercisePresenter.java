/*
 * Specialises the shared lesson exercise presenter for the practice section. It chooses the
 * storage wrapper for each detail record and the lesson type it reports, and inherits everything
 * else from BaseLessonExercisePresenter.
 */
package com.fz.module.lightlesson.lessonExercise.exercise;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExercisePresenter;

public class ExercisePresenter extends BaseLessonExercisePresenter
        implements ExerciseContract.Presenter {
    /**
     * The constructor is package-private, so it can only be called from this package. Every
     * argument goes unchanged to the base class.
     */
    ExercisePresenter(ExerciseContract.View view,
                      LightLessonRepository repository,
                      BaseSchedulerProvider schedulerProvider, String courseId, String lessonId, String detailId,
                      boolean isTryListen) {
        super(view, repository, schedulerProvider, courseId, lessonId, detailId, isTryListen);
    }

    /**
     * Wraps the detail record so that progress, position, score and completion are read and
     * written in its exercise columns, not the explain ones.
     */
    @Override
    public BaseExerciseLocalData toLocalData(LightLessonDetailDb lightLessonDetailDb) {
        return new ExerciseLocalData(lightLessonDetailDb);
    }

    /**
     * Returns 4, while ExplainExercisePresenter returns 3.
     */
    @Override
    public int getLessonType() {
        return 4;
    }
}
