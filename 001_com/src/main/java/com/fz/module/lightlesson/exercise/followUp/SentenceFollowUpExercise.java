/*
 * Follow-up exercise for one sentence, holding its text, translation, key words, media links, pick
 * options and index. The constructor passes the sentence itself as the grading text. Several
 * getters share one field: the words list backs getWords and getKeyWords, the translation backs
 * three getters, and the remark is both the description and the answer.
 */
package com.fz.module.lightlesson.exercise.followUp;

import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SentenceFollowUpExercise extends FollowUpExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String audioUrl;
    private boolean optional;
    /**
     * Lists are stored as passed, so later changes the caller makes to them show through the
     * getters.
     */
    private List<TextPickOption> pickOptions;
    private String remark;
    private String sentence;
    private String text;
    private int index;
    private String translation;
    private List<String> words;
    private String imageUrl;
    private String videoUrl;

    public SentenceFollowUpExercise(int recordDuration, String sentence, String translation, List<String> words, String imageUrl, String videoUrl, String audioUrl, String recordPath, boolean optional, boolean optional2, String text, List<TextPickOption> pickOptions, int index, String remark) {
        // Grade type 1 (sentence grading) is passed for every sentence exercise.
        super(1, recordDuration, sentence, recordPath);
        this.sentence = sentence;
        this.translation = translation;
        this.words = words;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        // isOptional returns the value passed as optional2.
        this.optional = optional2;
        this.text = text;
        this.pickOptions = pickOptions;
        this.index = index;
        this.remark = remark;
    }

    @Override
    public void setAnswer(String answer) {
        // Writing the answer replaces the remark given to the constructor, so getDescription
        // returns the answer from then on.
        this.remark = answer;
    }

    @Override
    public String getAnswer() {
        return this.remark;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public String getText() {
        return this.text;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isOptional() {
        return this.optional;
    }

    public List<String> getWords() {
        return this.words;
    }

    public List<String> getKeyWords() {
        return this.words;
    }

    public String getDescription() {
        return this.remark;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public List<TextPickOption> getPickOptions() {
        return this.pickOptions;
    }

    public String getSentence() {
        return this.sentence;
    }

    public String getTranslation() {
        return this.translation;
    }

    public String getTransform() {
        return this.translation;
    }

    public String getSentenceTranslation() {
        return this.translation;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
