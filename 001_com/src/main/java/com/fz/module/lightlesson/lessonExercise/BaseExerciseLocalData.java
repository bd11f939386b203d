/*
 * Abstract contract for an exercise's locally stored state (current index, finished flag, progress
 * and score), with the lesson detail database record handed to subclasses through detailDb.
 */
package com.fz.module.lightlesson.lessonExercise;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;

public abstract class BaseExerciseLocalData {
    /**
     * Assigned only by the constructor; subclasses reach it directly because it is protected.
     */
    protected LightLessonDetailDb detailDb;

    public BaseExerciseLocalData(LightLessonDetailDb detailDb) {
        this.detailDb = detailDb;
    }

    public abstract int getExerciseIndex();

    public abstract void setExerciseIndex(int index);

    public abstract void setFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getProgress();

    public abstract void setProgress(int progress);

    public abstract void setScore(int score);

    public abstract int getScore();
}
