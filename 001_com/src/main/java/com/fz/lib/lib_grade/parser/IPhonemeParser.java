/*
 * Contract for splitting a word-list string into words that may carry custom phonemes.
 */
package com.fz.lib.lib_grade.parser;

import java.util.List;

public interface IPhonemeParser {

    boolean isHaveCustomPhoneme(String wordStr);

    List<Word> parserWordList(String wordListStr);

    class Word {
        public String word;
        /**
         * Null for a word without custom phonemes; otherwise DefaultPhonemeParser stores one inner
         * list of phoneme strings.
         */
        public List<List<String>> phoneme;

        public Word(String word, List<List<String>> phoneme) {
            this.word = word;
            this.phoneme = phoneme;
        }
    }
}
