/*
 * Binds the shared lesson-exercise presenter to the letter-spelling lesson. It forwards the view,
 * repository, schedulers and route values to BaseLessonExercisePresenter, supplies a fixed lesson
 * type and wraps each detail record in LetterSpellingLocalData, so progress, score and completion
 * use the explain fields.
 */
package com.fz.module.lightlesson.lessonExercise.letterSpelling;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseContract;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExercisePresenter;

public class LetterSpellingPresenter extends BaseLessonExercisePresenter {

    public LetterSpellingPresenter(BaseLessonExerciseContract.View view,
                                   LightLessonRepository repository,
                                   BaseSchedulerProvider schedulerProvider,
                                   String courseId, String lessonId, String lessonDetailId, boolean isTryListen) {
        super(view, repository, schedulerProvider, courseId, lessonId, lessonDetailId, isTryListen);
    }

    @Override
    public BaseExerciseLocalData toLocalData(LightLessonDetailDb detailDb) {
        // Each call makes a new wrapper, but all of them write through to the same detailDb passed
        // in.
        return new LetterSpellingLocalData(detailDb);
    }

    @Override
    public int getLessonType() {
        // lesson type id of letter spelling
        return 6;
    }
}
