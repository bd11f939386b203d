/*
 * Holds the picture-audio entries for a letter-tap exercise and reports fixed rules: an answer is
 * required, and the exercise always yields three stars and a score of 100.
 */
package com.fz.module.lightlesson.exercise.letterClick;

import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.exercise.BaseExercise;

import java.util.List;

/**
 * @describe 字母点击类型
 */
public class LetterClickExercise extends BaseExercise {
    public List<ExerciseDataEntity.PictureAudioEntity> pictureAudioList;

    public LetterClickExercise(List<ExerciseDataEntity.PictureAudioEntity> pictureAudioList) {
        this.pictureAudioList = pictureAudioList;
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
