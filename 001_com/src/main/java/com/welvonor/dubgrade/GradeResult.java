package com.welvonor.dubgrade;

import java.util.List;

/**
 * Result of grading one text: scores and the score of each word.
 */
public interface GradeResult {

    String getOriginalResult();

    void setOriginalResult(String originalResult);

    String getText();

    void setText(String text);

    int getTotalScore();

    void setTotalScore(int totalScore);

    int getIntegrityScore();

    void setIntegrityScore(int integrityScore);

    int getAccuracyScore();

    void setAccuracyScore(int accuracyScore);

    int getFluencyScore();

    void setFluencyScore(int fluencyScore);

    int getRhythmScore();

    List<WordResult> getWordResultList();

    void setWordResultList(List<WordResult> wordResultList);

    /**
     * One word with its score.
     */
    interface WordResult {
        String getWord();

        int getScore();
    }
}
