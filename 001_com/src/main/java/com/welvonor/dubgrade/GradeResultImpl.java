/*
 * Stores one grading result as plain fields: the raw result string, the graded text, a total
 * score, integrity, accuracy, fluency and rhythm scores, and a list of per-word results. Each
 * getter returns exactly what its setter last stored, with no conversion. Scores are 0 and the
 * string and list fields are null until set.
 */
package com.welvonor.dubgrade;

import java.util.List;

public class GradeResultImpl extends StringGradeResult {
    private String originalResult;
    private String text;
    private int totalScore;
    private int integrityScore;
    private int accuracyScore;
    private int fluencyScore;
    private int rhythmScore;
    /**
     * The list reference is stored and returned as is, so changes made through it by any holder
     * are visible through this result.
     */
    private List<GradeResult.WordResult> wordResultList;

    @Override
    public String getOriginalResult() {
        return originalResult;
    }

    @Override
    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getTotalScore() {
        return totalScore;
    }

    @Override
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public int getIntegrityScore() {
        return integrityScore;
    }

    @Override
    public void setIntegrityScore(int integrityScore) {
        this.integrityScore = integrityScore;
    }

    @Override
    public int getAccuracyScore() {
        return accuracyScore;
    }

    @Override
    public void setAccuracyScore(int accuracyScore) {
        this.accuracyScore = accuracyScore;
    }

    @Override
    public int getFluencyScore() {
        return fluencyScore;
    }

    @Override
    public void setFluencyScore(int fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    @Override
    public int getRhythmScore() {
        return rhythmScore;
    }

    public void setRhythmScore(int rhythmScore) {
        this.rhythmScore = rhythmScore;
    }

    @Override
    public List<GradeResult.WordResult> getWordResultList() {
        return wordResultList;
    }

    @Override
    public void setWordResultList(List<GradeResult.WordResult> wordResultList) {
        this.wordResultList = wordResultList;
    }

    /**
     * Per-word entry whose public fields are assigned directly; the getters read those same
     * fields.
     */
    public static class Word implements GradeResult.WordResult {
        public int score;
        public String word;

        @Override
        public String getWord() {
            return word;
        }

        @Override
        public int getScore() {
            return score;
        }

        /**
         * Joins word and score with " = ", so the word "good" with score 85 prints "good = 85",
         * and an unset word prints as "null = 0".
         */
        @Override
        public String toString() {
            return word + " = " + score;
        }
    }
}
