/*
 * Specialises the shared lesson exercise presenter for the knowledge-explain section. It stores
 * state in the explain columns of each detail record and reports its own lesson type. It also
 * adjusts every exercise the base class fills from an entity, so that explanations start as
 * already played.
 */
package com.fz.module.lightlesson.lessonExercise.explain;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseContract;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExercisePresenter;

public class ExplainExercisePresenter extends BaseLessonExercisePresenter {
    /**
     * Every argument goes unchanged to the base class. ExplainExerciseActivity constructs it and
     * does not keep a reference.
     */
    public ExplainExercisePresenter(BaseLessonExerciseContract.View view,
                                    LightLessonRepository repository,
                                    BaseSchedulerProvider schedulerProvider, String courseId, String lessonId, String detailId,
                                    boolean isTryListen) {
        super(view, repository, schedulerProvider, courseId, lessonId, detailId, isTryListen);
    }

    /**
     * Wraps the detail record so its explain total, position, score and completion are used
     * instead of the exercise ones.
     */
    @Override
    public BaseExerciseLocalData toLocalData(LightLessonDetailDb lightLessonDetailDb) {
        return new ExplainLocalData(lightLessonDetailDb);
    }

    /**
     * Returns 3, while the practice presenter returns 4.
     */
    @Override
    public int getLessonType() {
        return 3;
    }

    /**
     * Marks the explanation of every exercise as already played.
     */
    @Override
    public void fillExerciseFields(ExerciseDataEntity.ExerciseEntity exerciseEntity, BaseExercise exercise) {
        // The base fill runs first, so the true value set next replaces whatever explain-played
        // value the base assigned.
        super.fillExerciseFields(exerciseEntity, exercise);
        exercise.setExplainPlayed(true);
    }
}
