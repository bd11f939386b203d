/*
 * Holds the user's test choices as one mutable object that the fragment reads and edits in place:
 * order, question count, selectable types and time limits, plus the minCount and maxCount bounds
 * that cap the question slider.
 */
package com.fz.module.wordbook.test;

import java.util.List;

public class WordTestSetting {
    private boolean randomOrder;
    private int questionCount;
    private final List<WordTestType> types;
    private final List<WordTestTime> times;
    private int minCount;
    private int maxCount;

    /**
     * The constructor takes maxCount before minCount, so callers must pass them in that order; the
     * lists are stored by reference as given.
     */
    public WordTestSetting(boolean randomOrder, List<WordTestType> types, int questionCount, List<WordTestTime> times, int maxCount, int minCount) {
        this.randomOrder = randomOrder;
        this.questionCount = questionCount;
        this.types = types;
        this.times = times;
        this.maxCount = maxCount;
        this.minCount = minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<WordTestTime> getTimes() {
        return times;
    }

    public List<WordTestType> getTypes() {
        return types;
    }

    public boolean isRandomOrder() {
        return randomOrder;
    }

    public void setRandomOrder(boolean randomOrder) {
        this.randomOrder = randomOrder;
    }

    /**
     * No range check here; the fragment's slider supplies values already limited by its max.
     */
    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

}
