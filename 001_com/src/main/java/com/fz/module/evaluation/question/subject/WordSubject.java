/*
 * Holds a single word and its phonetic text for a word question. Both fields are set once in the
 * constructor.
 */
package com.fz.module.evaluation.question.subject;

public class WordSubject extends BaseSubject {

    private String word;
    private String phonetic;

    public WordSubject(String word, String phonetic) {
        this.word = word;
        this.phonetic = phonetic;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getWord() {
        return word;
    }
}
