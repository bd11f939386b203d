package com.fz.lib.sensitiveword;

/**
 * One sensitive word found in a text.
 */
public class SensitiveWord {
    private final String word;

    public SensitiveWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    @Override
    public String toString() {
        return word;
    }
}
