package com.fz.module.lightlesson.lessonExercise.exercise;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;

/**
 * Maps the generic exercise progress onto the practice columns of the lesson detail record, so
 * practice and explanation progress are stored apart.
 */
public class ExerciseLocalData extends BaseExerciseLocalData {

    public ExerciseLocalData(LightLessonDetailDb detailDb) {
        super(detailDb);
    }

    @Override
    public int getProgress() {
        return detailDb.getPracticeProgress();
    }

    @Override
    public int getExerciseIndex() {
        return detailDb.getPracticeExerciseIndex();
    }

    /**
     * Score is write-only here; nothing in this class reads it back.
     */
    @Override
    public void setScore(int score) {
        detailDb.setPracticeScore(score);
    }

    @Override
    public void setExerciseIndex(int exerciseIndex) {
        detailDb.setPracticeExerciseIndex(exerciseIndex);
    }

    @Override
    public void setProgress(int progress) {
        detailDb.setPracticeProgress(progress);
    }

    @Override
    public boolean isFinished() {
        return detailDb.isPracticeFinished();
    }

    @Override
    public void setFinished(boolean finished) {
        detailDb.setPracticeFinished(finished);
    }
}
