/*
 * Holds a fill-in-the-blank item whose text marks each blank with an underscore, with the answers
 * listed in blank order. The constructor builds the hint by writing the answers into the
 * underscores one after another. getWords splits the text into one Word per character, turning
 * each underscore into a blank Word that carries its answer. That list is built lazily and
 * blankCount is set only there, so getBlankCount returns 0 until getWords has run.
 */
package com.fz.module.lightlesson.exercise.fillBlank;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class FillBlankExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<FillBlankOption> options;
    private List<String> answers;
    private boolean editable;
    private String text;
    private int blankCount;

    public FillBlankExercise(String text, boolean editable, List<FillBlankOption> options, List<String> answers) {
        this.options = options;
        this.editable = editable;
        this.answers = answers;
        this.text = text;
        for (String answer : answers) {
            // quoteReplacement keeps $ or \ in an answer literal; each pass fills the first
            // underscore still left, answers beyond the last underscore change nothing, and only
            // the parameter is rewritten, so the text field keeps its underscores.
            text = text.replaceFirst("_", Matcher.quoteReplacement(answer));
        }
        setHint(text);
    }

    @Override
    public boolean isAnswerRequired() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8675, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An answer is required only when the score is exactly 100.
        return getScore() == 100;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public List<FillBlankOption> getOptions() {
        return options;
    }

    public int getBlankCount() {
        return blankCount;
    }

    private List<Word> words;

    public List<Word> getWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8674, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The list is rebuilt while it is null or empty, so an empty text is scanned again on
        // every call.
        if (!FZUtils.isNotEmpty(words)) {
            words = new ArrayList<>();
            int blankIndex = 0;
            for (int i = 0; i < text.length(); i++) {
                char letter  = text.charAt(i);
                Word word;
                if (letter == '_') {
                    // A blank's text is its index as a string, "0" for the first and "1" for the
                    // next; answers.get throws when there are fewer answers than underscores.
                    word = new Word("" + blankIndex, answers.get(blankIndex), true);
                    blankIndex++;
                } else {
                    // Every other character, spaces included, becomes its own Word with an empty
                    // answer, so "cat" gives three Words.
                    word = new Word("" + text.charAt(i), "", false);
                }
                words.add(word);
            }
            blankCount = blankIndex;
        }
        return words;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * One character or blank of the exercise text; the chosen option and the selected and correct
     * flags are set by callers.
     */
    public static class Word {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String answer;
        private FillBlankOption option;
        private boolean selected;

        public String getAnswer() {
            return answer;
        }

        private boolean correct;
        private boolean blank;
        public Word(String text, String answer, boolean blank) {
            this.text = text;
            this.answer = answer;
            this.blank = blank;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public String getText() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8676, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Once an option is chosen, its text is shown in place of the stored character or
            // blank index.
            if (option != null) {
                return option.getText();
            }
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isCorrect() {
            return correct;
        }

        public boolean isBlank() {
            return blank;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public FillBlankOption getOption() {
            return option;
        }

        public void setOption(FillBlankOption option) {
            this.option = option;
        }
    }

}
