/*
 * Immutable holder for a word and its audio source string, which the audio view parses as a URI
 * when it plays.
 */
package com.fz.module.wordbook.common.subject.audio;

import com.fz.module.wordbook.common.subject.BaseSubject;

/**
 * 题目
 */
public class AudioSubject extends BaseSubject {
    private String word;
    private String audio;

    public AudioSubject(String word, String audio) {
        this.word = word;
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }

    public String getWord() {
        return word;
    }
}
