/*
 * Stores every GradeResult value in a field with plain getters and setters, and defines Word,
 * WordPhone and Phone as field holders for the nested result types. Nothing is validated or
 * copied: lists are kept and returned by reference, so a change made through one holder shows in
 * every other holder of the same list. Unset values stay null or 0.
 */
package com.fz.lib.lib_grade;

import java.util.List;

/**
 * Plain mutable result that the parsers fill in.
 */
public class GradeResultImpl extends StringGradeResult {
    /**
     * Kept exactly as set; nothing here derives the other fields from it.
     */
    private String originalResult;
    private String text;
    private String tokenId;
    private String audioUrl;
    /**
     * The scores are stored as given; nothing here clamps them to a range or derives totalScore
     * from the others.
     */
    private int totalScore;
    private int integrityScore;
    private int accuracyScore;
    private int fluencyScore;
    private int rhythmScore;
    /**
     * Null until setWordResultList runs.
     */
    private List<GradeResult.WordResult> wordResultList;
    private List<GradeResult.PhoneResult> phoneResults;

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
    public String getTokenId() {
        return tokenId;
    }

    @Override
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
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

    @Override
    public void setRhythmScore(int rhythmScore) {
        this.rhythmScore = rhythmScore;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes words changes this result.
     */
    @Override
    public List<GradeResult.WordResult> getWordResultList() {
        return wordResultList;
    }

    @Override
    public void setWordResultList(List<GradeResult.WordResult> wordResultList) {
        this.wordResultList = wordResultList;
    }

    @Override
    public List<GradeResult.PhoneResult> getPhoneResults() {
        return phoneResults;
    }

    /**
     * Keeps the caller's list, as setWordResultList does.
     */
    @Override
    public void setPhoneResults(List<GradeResult.PhoneResult> phoneResults) {
        this.phoneResults = phoneResults;
    }

    /**
     * One word with its score, position (start, end, dur) and phones.
     */
    public static class Word implements GradeResult.WordResult {
        /**
         * Public fields, set directly or through the full constructor; the getters read them back.
         */
        public String word;
        public String audioUrl;
        public int score;
        /**
         * start, end and dur are independent; dur is not computed from end minus start.
         */
        public int start;
        public int end;
        public int dur;
        public float fluency;
        public List<GradeResult.WordPhoneResult> phoneResults;

        public Word() {
        }

        /**
         * Takes every field in declaration order and stores the phone list by reference.
         */
        public Word(String word, String audioUrl, int score, int start, int end, int dur, float fluency, List<GradeResult.WordPhoneResult> phoneResults) {
            this.word = word;
            this.audioUrl = audioUrl;
            this.score = score;
            this.start = start;
            this.end = end;
            this.dur = dur;
            this.fluency = fluency;
            this.phoneResults = phoneResults;
        }

        @Override
        public String getWord() {
            return word;
        }

        @Override
        public int getScore() {
            return score;
        }

        /**
         * The only scalar setter, so a word's score can be adjusted after parsing while its other
         * values change only if the public fields are written.
         */
        @Override
        public void setScore(int score) {
            this.score = score;
        }

        @Override
        public int getStart() {
            return start;
        }

        @Override
        public int getEnd() {
            return end;
        }

        @Override
        public int getDur() {
            return dur;
        }

        @Override
        public float getFluency() {
            return fluency;
        }

        @Override
        public String getAudioUrl() {
            return audioUrl;
        }

        @Override
        public List<GradeResult.WordPhoneResult> getPhoneResults() {
            return phoneResults;
        }

        /**
         * Replaces the list reference; the old list is left unchanged.
         */
        @Override
        public void setPhoneResults(List<GradeResult.WordPhoneResult> phoneResults) {
            this.phoneResults = phoneResults;
        }

        @Override
        public String toString() {
            // For example a word "hello" scored 85 prints as "hello = 85"; a null word prints
            // "null = 85".
            return word + " = " + score;
        }
    }

    /**
     * One phone of a word.
     */
    public static class WordPhone implements GradeResult.WordPhoneResult {
        /**
         * All three fields are public and set as given; no check ties phid to phone.
         */
        public String phone;
        public float score;
        public String phid;

        public WordPhone() {
        }

        public WordPhone(String phone, float score, String phid) {
            this.phone = phone;
            this.score = score;
            this.phid = phid;
        }

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public String getPhid() {
            return phid;
        }

        /**
         * The score is a float here, unlike the int score of a word.
         */
        @Override
        public float getScore() {
            return score;
        }
    }

    /**
     * Score and count of one phone over the whole text.
     */
    public static class Phone implements GradeResult.PhoneResult {
        /**
         * The only constructor is the default one, so code fills these public fields one by one;
         * until then phone is null and score and count are 0.
         */
        public String phone;
        public float score;
        public int count;

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public float getScore() {
            return score;
        }

        /**
         * Nothing ties count to score; neither is recomputed here.
         */
        @Override
        public int getCount() {
            return count;
        }
    }
}
