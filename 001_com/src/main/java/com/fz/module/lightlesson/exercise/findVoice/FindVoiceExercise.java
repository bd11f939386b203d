/*
 * Holds the data for a listen-and-choose exercise: a cover image URL, a title and the answer
 * options, whose first two entries FindVoiceExerciseVH uses as the left and right sounds. It
 * always requires an answer and reports three stars and a score of 100.
 */
package com.fz.module.lightlesson.exercise.findVoice;

import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FindVoiceExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;

    public List<ExerciseDataEntity.OptionEntity> options;
    public String title;

    public FindVoiceExercise(String imageUrl, List<ExerciseDataEntity.OptionEntity> options, String title) {
        this.imageUrl = imageUrl;
        this.options = options;
        this.title = title;
    }

    @Override
    public boolean isAnswerRequired() {
        return true;
    }

    @Override
    public int getStarCount() {
        return 3;
    }

    @Override
    public int getScore() {
        return 100;
    }
}
