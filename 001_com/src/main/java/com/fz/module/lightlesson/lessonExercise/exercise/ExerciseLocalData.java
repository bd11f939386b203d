/*
 * Maps the generic progress, position, score and completion accessors of BaseExerciseLocalData
 * onto the exercise columns of a LightLessonDetailDb record. The shared presenter can then save
 * and restore practice state without knowing which section it runs. Each getter and setter passes
 * straight through, with no checks or conversion.
 */
package com.fz.module.lightlesson.lessonExercise.exercise;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;

public class ExerciseLocalData extends BaseExerciseLocalData {

    public ExerciseLocalData(LightLessonDetailDb detailDb) {
        super(detailDb);
    }

    /**
     * Progress is kept in the record's exercise total, so a value of 5 written by setProgress
     * comes back as 5 here.
     */
    @Override
    public int getProgress() {
        return detailDb.getExerciseTotal();
    }

    @Override
    public int getExerciseIndex() {
        return detailDb.getExercisePosition();
    }

    @Override
    public void setScore(int score) {
        detailDb.setExerciseScore(score);
    }

    @Override
    public void setExerciseIndex(int exerciseIndex) {
        detailDb.setExercisePosition(exerciseIndex);
    }

    @Override
    public void setProgress(int progress) {
        detailDb.setExerciseTotal(progress);
    }

    @Override
    public boolean isFinished() {
        return detailDb.isExerciseComplete();
    }

    @Override
    public void setFinished(boolean finished) {
        detailDb.setExerciseComplete(finished);
    }

    @Override
    public int getScore() {
        return detailDb.getExerciseScore();
    }
}
