/*
 * Holds one word row of a completion report, built from a report word entity in one of two modes.
 * fromEntity picks the mode: learn mode fills learnCount2 and grasp, and the other mode fills
 * meaning, exerciseNum and error. Fields that a mode skips keep their Java defaults.
 */
package com.fz.module.wordbook.complete;

import com.fz.module.wordbook.data.entity.CompleteReportEntity;

public class CompleteVocabulary {
    /**
     * Holds the word text in both constructors, and getWord returns it.
     */
    private String learnCount;

    private int learnCount2;
    private String meaning;
    private int score;
    private boolean grasp;
    private int exerciseNum;
    private boolean error;

    public CompleteVocabulary(String word, String meaning, int score, int exerciseNum, boolean error) {
        this.learnCount = word;
        this.meaning = meaning;
        this.score = score;
        this.exerciseNum = exerciseNum;
        this.error = error;
    }

    public int getExerciseNum() {
        return exerciseNum;
    }

    public int getScore() {
        return score;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getWord() {
        return learnCount;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Learn mode stores exercise_num as learnCount2 and counts is_grasp == 2 as grasped. The other
     * mode marks an error only when is_error == 1, so any other value reads as false.
     */
    public static CompleteVocabulary fromEntity(CompleteReportEntity.WordEntity entity, boolean learn) {
        if (learn) {
            return new CompleteVocabulary(entity.word, entity.exercise_num, entity.score, entity.is_grasp == 2);
        } else {
            return new CompleteVocabulary(entity.word, entity.meaning, entity.score, entity.exercise_num, entity.is_error == 1);
        }
    }

    public CompleteVocabulary(String learnCount, int learnCount2, int score, boolean grasp) {
        this.learnCount = learnCount;
        this.learnCount2 = learnCount2;
        this.grasp = grasp;
        this.score = score;
    }

    public int getLearnCount() {
        return learnCount2;
    }

    /**
     * Fixed at 100 whatever the entity holds.
     */
    public int getFullScore() {
        return 100;
    }

    public boolean isGrasp() {
        return grasp;
    }
}
