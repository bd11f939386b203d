package com.fz.lib.lib_grade.tencent;

import java.util.List;

/**
 * Reference text given as words with their phonemes; sent to the SDK as JSON.
 */
public class PhoneticText {
    public List<Word> words;

    public PhoneticText(List<Word> words) {
        this.words = words;
    }

    public static class Word {
        public String word;
        public List<List<String>> phoneme;

        public Word(String word, List<List<String>> phoneme) {
            this.word = word;
            this.phoneme = phoneme;
        }
    }
}
