/*
 * Immutable value object: the constructor fills every field and the getters only read them, while
 * extending BaseSubject lets it travel as a practice item.
 */
package com.fz.module.customlearn.practice.subject.word;

import com.fz.module.customlearn.practice.subject.BaseSubject;

/**
 * Word practice item: the word, its audio and phonetic, and a translation shown only when asked.
 */
public class WordSubject extends BaseSubject {

    private String word;
    private String audioUrl;
    private String phonetic;
    private String translation;
    private boolean showTranslation;

    /**
     * The five arguments are kept as passed, without validation. Four of them are Strings, so
     * their order is the only guard against mixing up the word, audio, phonetic and translation.
     */
    public WordSubject(String word, String audioUrl, String phonetic, String translation, boolean showTranslation) {
        this.word = word;
        this.audioUrl = audioUrl;
        this.phonetic = phonetic;
        this.translation = translation;
        this.showTranslation = showTranslation;
    }

    public String getWord() {
        return word;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isShowTranslation() {
        return showTranslation;
    }
}
