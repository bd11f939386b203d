/*
 * Holds the data for a picture-choice exercise: an image URL, an audio URL, a title and the answer
 * options. It always requires an answer and reports three stars and a score of 100.
 */
package com.fz.module.lightlesson.exercise.findPic;

import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FindPicExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String audioUrl;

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

    public List<ExerciseDataEntity.OptionEntity> options;
    public String title;

    /**
     * Stores the list reference as passed, so the caller and this object share one options list.
     */
    public FindPicExercise(int exerciseType, String uTraceId, String img, String audio, String answerExplain, List<ExerciseDataEntity.OptionEntity> options, String title) {
        this.imageUrl = img;
        this.audioUrl = audio;
        this.options = options;
        this.title = title;
    }
}
