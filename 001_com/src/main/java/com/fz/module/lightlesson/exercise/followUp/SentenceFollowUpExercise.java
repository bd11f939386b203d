package com.fz.module.lightlesson.exercise.followUp;

import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SentenceFollowUpExercise extends FollowUpExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String audioUrl;
    private boolean optional;
    private List<TextPickOption> pickOptions;
    private String remark;
    private String sentence;
    private String text;
    private int index;
    private String translation;
    private List<String> words;
    private String imageUrl;

    public SentenceFollowUpExercise(int level, String sentence, String answer1, List<String> words, String answer2, String imageUrl, String audioUrl, String answer3, boolean optional, boolean optional2, String text, List<TextPickOption> pickOptions, int index, String remark) {
        // Type 1 is passed for every sentence exercise. answer3 becomes the superclass answer4
        // value returned by getAnswer3.
        super(1, level, sentence, answer3);
        this.sentence = sentence;
        this.translation = answer1;
        this.words = words;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        // The field is set from optional2; the optional parameter is not stored.
        this.optional = optional2;
        this.text = text;
        this.pickOptions = pickOptions;
        this.index = index;
        this.remark = remark;
    }

    @Override
    public void setAnswer(String answer) {
        // The answer shares the remark field, so setting an answer replaces the remark given to
        // the constructor.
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

    public List<TextPickOption> getPickOptions() {
        return this.pickOptions;
    }

    public String getSentence() {
        return this.sentence;
    }

    public String getTranslation() {
        return this.translation;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
