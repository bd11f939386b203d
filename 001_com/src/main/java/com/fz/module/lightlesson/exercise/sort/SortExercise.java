/*
 * Holds a sentence-ordering exercise: the sentences to arrange and a hint passed to the base
 * class.
 */
package com.fz.module.lightlesson.exercise.sort;

import com.fz.module.lightlesson.exercise.BaseExercise;

import java.util.List;

public class SortExercise extends BaseExercise {

    private List<SortSentence> sentences;

    public SortExercise(List<SortSentence> sentences, String hint) {
        this.sentences = sentences;
        setHint(hint);
    }

    @Override
    public boolean isAnswerRequired() {
        // True only for a score of exactly 100.
        return getScore() == 100;
    }

    public List<SortSentence> getSentences() {
        return sentences;
    }
}
