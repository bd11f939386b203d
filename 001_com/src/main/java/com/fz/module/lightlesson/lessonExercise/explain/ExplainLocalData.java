/*
 * Maps the generic progress, position, score and completion accessors of BaseExerciseLocalData
 * onto the explain columns of a LightLessonDetailDb record. Explain state can then share a record
 * with practice state without overwriting it. Every method forwards directly to the record, with
 * no checks.
 */
package com.fz.module.lightlesson.lessonExercise.explain;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;

public class ExplainLocalData extends BaseExerciseLocalData {

    public ExplainLocalData(LightLessonDetailDb detailDb) {
        super(detailDb);
    }

    /**
     * Progress lives in the explain total, so setProgress(3) followed by getProgress returns 3.
     */
    @Override
    public int getProgress() {
        return detailDb.getExplainTotal();
    }

    @Override
    public int getExerciseIndex() {
        return detailDb.getExplainPosition();
    }

    @Override
    public void setScore(int score) {
        detailDb.setExplainScore(score);
    }

    @Override
    public void setExerciseIndex(int exerciseIndex) {
        detailDb.setExplainPosition(exerciseIndex);
    }

    @Override
    public void setProgress(int progress) {
        detailDb.setExplainTotal(progress);
    }

    @Override
    public boolean isFinished() {
        return detailDb.isExplainComplete();
    }

    @Override
    public void setFinished(boolean finished) {
        detailDb.setExplainComplete(finished);
    }

    @Override
    public int getScore() {
        return detailDb.getExplainScore();
    }
}
