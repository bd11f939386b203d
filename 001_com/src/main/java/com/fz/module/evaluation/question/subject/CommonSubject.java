/*
 * Holds the data for an audio, image and word-tag question: an image URL, text, an audio URL, a
 * list of words and a play limit. The constructor stores the values as given, and there are no
 * setters, so the fields only change through the list it was handed.
 */
package com.fz.module.evaluation.question.subject;

import java.util.List;

/**
 * 音频+图片+生词
 */
public class CommonSubject extends BaseSubject {
    private String imageUrl;
    private String text;
    private String audioUrl;
    private List<String> words;
    /**
     * A value of zero or below means unlimited; CommonSubjectView disables replay once its play
     * count reaches a positive limit.
     */
    private int playLimit;

    public CommonSubject(String imageUrl, String text, String audioUrl, List<String> words, int playLimit) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.audioUrl = audioUrl;
        this.words = words;
        this.playLimit = playLimit;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPlayLimit() {
        return playLimit;
    }

    public String getText() {
        return text;
    }

    public List<String> getWords() {
        return words;
    }
}
