/*
 * Stores a word exercise's word, phonetic, translation, picture and audio, and passes 0, the
 * record duration, the word and the record path to the FollowUpExercise constructor. Several
 * getters return the same field under different names, so callers using any of them see the same
 * value.
 */
package com.fz.module.lightlesson.exercise.followUp;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 单词跟读练习
 */
public class WordFollowUpExercise extends FollowUpExercise {
    /**
     * Not assigned in this class; being public and static, it is shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String word;
    private String phonetic;//音标
    private String translation;
    private String imageUrl;
    private String audioUrl;//单词音频

    public WordFollowUpExercise(String word, String phonetic, String translation, String imageUrl, String audioUrl, int recordDuration, String recordPath) {
        // Grade type 0 is word grading (see RecordView.RecordInfo).
        super(0, recordDuration, word, recordPath);
        this.word = word;
        this.phonetic = phonetic;
        this.translation = translation;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
    }

    public String getWord() {
        return this.word;
    }

    /**
     * Returns the word itself; no separate slow-speed text is kept.
     */
    public String getLowSpeedText() {
        return this.word;
    }

    public String getPhonetic() {
        return this.phonetic;
    }

    public String getPhoneticSymbol() {
        return this.phonetic;
    }

    public String getTranslation() {
        return this.translation;
    }

    public String getWordTranslation() {
        return this.translation;
    }

    /**
     * Returns the translation, the same value as getTranslation and getWordTranslation.
     */
    public String getWordTransform() {
        return this.translation;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getPicture() {
        return this.imageUrl;
    }

    public String getCoverUrl() {
        return this.imageUrl;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public String getWordAudioUrl() {
        return this.audioUrl;
    }

    /**
     * Passes the value straight to the inherited setStarCount.
     */
    public void setStars(int stars) {
        setStarCount(stars);
    }
}
