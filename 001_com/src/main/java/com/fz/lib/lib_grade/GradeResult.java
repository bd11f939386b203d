package com.fz.lib.lib_grade;

import java.util.List;

/**
 * Result of one evaluation: scores, the words with their phones, and the per-phone statistics.
 */
public interface GradeResult {

    String getOriginalResult();

    void setOriginalResult(String originalResult);

    String getText();

    void setText(String text);

    String getTokenId();

    void setTokenId(String tokenId);

    String getAudioUrl();

    void setAudioUrl(String audioUrl);

    int getTotalScore();

    void setTotalScore(int totalScore);

    int getIntegrityScore();

    void setIntegrityScore(int integrityScore);

    int getAccuracyScore();

    void setAccuracyScore(int accuracyScore);

    int getFluencyScore();

    void setFluencyScore(int fluencyScore);

    int getRhythmScore();

    void setRhythmScore(int rhythmScore);

    List<WordResult> getWordResultList();

    void setWordResultList(List<WordResult> wordResultList);

    List<PhoneResult> getPhoneResults();

    void setPhoneResults(List<PhoneResult> phoneResults);

    /**
     * One word of the text with its score, position and phones.
     */
    interface WordResult {
        String getWord();

        int getScore();

        void setScore(int score);

        int getStart();

        int getEnd();

        int getDur();

        float getFluency();

        String getAudioUrl();

        List<WordPhoneResult> getPhoneResults();

        void setPhoneResults(List<WordPhoneResult> phoneResults);
    }

    /**
     * One phone of a word.
     */
    interface WordPhoneResult {
        String getPhone();

        String getPhid();

        float getScore();
    }

    /**
     * Statistics of one phone over the whole text.
     */
    interface PhoneResult {
        String getPhone();

        float getScore();

        int getCount();
    }
}
