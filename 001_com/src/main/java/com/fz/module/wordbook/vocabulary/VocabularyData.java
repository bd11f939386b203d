/*
 * Created only through fromPlanInfo. It has no setters, so the counts keep the values read from
 * the plan.
 */
package com.fz.module.wordbook.vocabulary;

import com.fz.module.wordbook.data.entity.PlanInfoEntity;

/**
 * Word counts of the current book's plan shown on the vocabulary page.
 */
public class VocabularyData {
    private int vocabularyCount;
    private int masterCount;
    private int learningCount;
    private int unlearnCount;
    private int progress;

    /**
     * Copies each field as is: total_words_num to vocabularyCount, all_has_grasp to masterCount,
     * all_has_learn to learningCount, all_not_learn to unlearnCount and learn_num to progress. No
     * sum or percentage is computed. A null entity throws NullPointerException.
     */
    public static VocabularyData fromPlanInfo(PlanInfoEntity entity) {
        VocabularyData data = new VocabularyData();
        data.vocabularyCount = entity.total_words_num;
        data.masterCount = entity.all_has_grasp;
        data.learningCount = entity.all_has_learn;
        data.unlearnCount = entity.all_not_learn;
        data.progress = entity.learn_num;
        return data;
    }

    public int getVocabularyCount() {
        return vocabularyCount;
    }

    public int getMasterCount() {
        return masterCount;
    }

    public int getLearningCount() {
        return learningCount;
    }

    public int getUnlearnCount() {
        return unlearnCount;
    }

    public int getProgress() {
        return progress;
    }
}
