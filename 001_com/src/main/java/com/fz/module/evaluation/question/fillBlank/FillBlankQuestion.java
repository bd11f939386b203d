/*
 * Models one fill-in-the-blank question whose text marks each blank with '_' and pairs the blanks,
 * in order, with a list of expected answers, plus optional prompt audio with a play limit and a
 * list of selectable options. getWords splits the text into one Word per character and one per
 * blank, caches that list and records how many blanks it found. Each Word later holds the option a
 * user placed in it and whether that option matched. getBlankCount stays 0 until getWords has run
 * once.
 */
package com.fz.module.evaluation.question.fillBlank;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.question.BaseQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class FillBlankQuestion extends BaseQuestion {

    private List<FillBlankOption> options;
    private String audioUrl;
    private int playCount;
    private int blankCount;
    private String text;
    private List<String> answers;
    private List<Word> words;

    public List<FillBlankOption> getOptions() {
        return options;
    }

    public int getBlankCount() {
        return blankCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * The text field keeps the raw string with its '_' markers, which getWords depends on. Only
     * the answer-filled copy built by the loop is handed to setText.
     */
    public FillBlankQuestion(String text, boolean detail, List<FillBlankOption> options, List<String> answer, String audioUrl, int playCount) {

        this.options = options;
        this.answers = answer;
        this.text = text;
        for (String s : answer) {
            // quoteReplacement stops a '$' or '\' in an answer from being read as a group
            // reference by replaceFirst.
            text = text.replaceFirst("_", Matcher.quoteReplacement(s));
        }
        setText(text);
        this.audioUrl = audioUrl;
        this.playCount = playCount;
    }

    /**
     * Splits the text into one word per character; every '_' becomes a blank holding its answer.
     */
    public List<Word> getWords() {

        // Returns the cached list so that option, answered and correct state set on the Words
        // survives repeated calls. An empty list is rebuilt.
        if (FZUtils.isNotEmpty(words)) return words;
        words = new ArrayList<>();

        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '_') {
                // For "I _ it" with answers ["like"], the blank becomes a Word with text "0" and
                // answer "like", and blankCount ends at 1. Fewer answers than markers makes
                // answers.get throw IndexOutOfBoundsException.
                words.add(new Word(count + "", answers.get(count), true));
                count++;
            } else {
                words.add(new Word(text.charAt(i) + "", "", false));
            }
        }

        blankCount = count;

        return words;
    }

    public void setText(String text) {

    }


    public static class Word {
        private String text;
        private FillBlankOption option;
        private boolean answered;
        private String answer;
        private boolean blank;
        private boolean correct;

        public String getAnswer() {
            return answer;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }

        public Word(String text, String answer, boolean blank) {
            super();
            this.text = text;
            this.answer = answer;
            this.blank = blank;
        }

        /**
         * A placed option's text replaces the stored text, so a filled blank shows the chosen
         * option rather than its index.
         */
        public String getText() {

            if (option != null) {
                return option.getText();
            }

            return text;
        }

        public boolean isCorrect() {
            return correct;
        }

        public boolean isAnswered() {
            return answered;
        }

        public boolean isBlank() {
            return blank;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public FillBlankOption getOption() {
            return option;
        }

        public void setOption(FillBlankOption option) {
            this.option = option;
        }
    }
}
