/*
 * Holds a flash-card exercise's vocabulary list, card count and title, set once in the constructor
 * and read through getters.
 */
package com.fz.module.lightlesson.exercise.flashCard;

import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FlashCardExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public List<ExerciseDataEntity.VocabulariesEntity> vocabularies;
    private String title;

    /**
     * The list reference is stored as passed, not copied, so later changes to the caller's list
     * show through vocabularies.
     */
    public FlashCardExercise(int count, String type, List<ExerciseDataEntity.VocabulariesEntity> vocabularies, String title) {
        this.count = count;
        this.vocabularies = vocabularies;
        this.title = title;
    }

    /**
     * Returns false for every instance, marking flash cards as needing no answer.
     */
    @Override
    public boolean isAnswerRequired() {

        return false;
    }

    public int getCount(){
        return count;
    }


    public String getTitle() {
        return title;
    }

    public void onPositionChanged(int currentIndex) {

    }
}
