/*
 * Holds one warm-up word with its phonetic, transform text, audio URL and picture URL, all set
 * once in the constructor. There are no setters, so a word never changes after it is built, and
 * the getters return word, transform, audioUrl and pictureUrl as stored.
 */
package com.fz.module.lightlesson.lessonWarmUp.data;

public class WarmUpWord {
    private String word;
    private String phonetic;
    private String transform;
    private String audioUrl;
    private String pictureUrl;

    public WarmUpWord(String word, String phonetic, String transform, String audioUrl, String pictureUrl) {
        this.word = word;
        this.phonetic = phonetic;
        this.transform = transform;
        this.audioUrl = audioUrl;
        this.pictureUrl = pictureUrl;
    }

    public String getWord() {
        return word;
    }

    public String getTransform() {
        return transform;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
