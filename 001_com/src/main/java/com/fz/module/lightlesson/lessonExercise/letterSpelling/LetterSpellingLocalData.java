/*
 * Adapts BaseExerciseLocalData to one LightLessonDetailDb record by routing every accessor to the
 * record's explain-prefixed fields: position, score, total and completion flag. Reads and writes
 * go straight to the record with no caching.
 */
package com.fz.module.lightlesson.lessonExercise.letterSpelling;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;

public class LetterSpellingLocalData extends BaseExerciseLocalData {

    public LetterSpellingLocalData(LightLessonDetailDb detailDb) {
        super(detailDb);
    }

    @Override
    public int getExerciseIndex() {
        return detailDb.getExplainPosition();
    }

    @Override
    public int getProgress() {
        // Progress lives in explainScore, while getScore and setScore use explainTotal, so the two
        // names map to different fields.
        return detailDb.getExplainScore();
    }

    @Override
    public void setProgress(int progress) {
        detailDb.setExplainScore(progress);
    }

    @Override
    public void setExerciseIndex(int exerciseIndex) {
        detailDb.setExplainPosition(exerciseIndex);
    }

    @Override
    public void setScore(int score) {
        detailDb.setExplainTotal(score);
    }

    @Override
    public boolean isFinished() {
        return detailDb.isExplainComplete();
    }

    @Override
    public void setFinished(boolean isFinished) {
        detailDb.setExplainComplete(isFinished);
    }

    @Override
    public int getScore() {
        return detailDb.getExplainTotal();
    }
}
