/*
 * Groups practice content under one id and progress value: lists of sentences (English with
 * Chinese), words (spelling, meaning, pronunciation) and phonetic symbols (symbol, example word,
 * audio URL). No constructor or setter here assigns these fields, so only code outside these
 * classes can fill them. Until then the lists are null and id and progress are 0.
 */
package com.fz.module.maincourse.master;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MasterList {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;

    public int getProgress() {
        return progress;
    }

    private int progress;
    private List<MasterSentence> sentences;
    private List<MasterWord> words;
    private List<MasterPhoneTic> phonetics;

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller are seen by
     * every other holder of this MasterList. The same applies to getWords and getPhonetics.
     */
    public List<MasterSentence> getSentences() {
        return sentences;
    }

    public List<MasterWord> getWords() {
        return words;
    }

    public List<MasterPhoneTic> getPhonetics() {
        return phonetics;
    }

    public int getId() {
        return id;
    }

    public static class MasterWord {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String spelling;
        private String meaning; //意义
        private String pronunciation; //发音


        public String getMeaning() {
            return meaning;
        }
        public String getPronunciation() {
            return pronunciation;
        }
        public String getSpelling() {
            return spelling;
        }
    }
    public static class MasterPhoneTic {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String symbol;
        private String exampleWord;
        private String audioUrl;


        public String getSymbol() {
            return symbol;
        }

        public String getExampleWord() {
            return exampleWord;
        }



        public String getAudioUrl() {
            return audioUrl;
        }
    }
    public static class MasterSentence {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String english;
        private String chinese;


        public String getEnglish() {
            return english;
        }
        public String getChinese() {
            return chinese;
        }
    }
}
