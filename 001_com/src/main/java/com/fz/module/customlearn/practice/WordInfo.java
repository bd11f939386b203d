/*
 * Plain immutable holder: the constructor sets every field once, and the getters only read them
 * back, so a dialog reading it sees the values exactly as they were built.
 */
package com.fz.module.customlearn.practice;

/**
 * The word a practice subject is about, shown in the wrong-answer dialog.
 */
public class WordInfo {
    private String word;
    private String primaryAudio;
    private String phonetic;
    private String meaning;
    private String example;
    private String exampleTranslation;
    private String secondaryAudio;

    /**
     * Arguments are stored as given, with no null or empty checks. Several String parameters sit
     * side by side, so swapping two of them still compiles; callers must keep this exact order.
     */
    public WordInfo(String word, String primaryAudio, String phonetic, String meaning, String example,
                    String exampleTranslation, String secondaryAudio, int primaryAudioDuration, int secondaryAudioDuration) {
        this.word = word;
        this.primaryAudio = primaryAudio;
        this.phonetic = phonetic;
        this.meaning = meaning;
        this.example = example;
        this.exampleTranslation = exampleTranslation;
        this.secondaryAudio = secondaryAudio;
    }

    public String getWord() {
        return word;
    }

    public String getPrimaryAudio() {
        return primaryAudio;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getExample() {
        return example;
    }

    public String getExampleTranslation() {
        return exampleTranslation;
    }

    public String getSecondaryAudio() {
        return secondaryAudio;
    }
}
