/*
 * Data for one fill-in-the-blank question: a list of options to choose from and the ordered list
 * of words that fill the blanks. The fragment compares the options picked in order against
 * correctWordList, and sets each Word's correct flag so that blank is shown answered.
 */
package com.fz.module.wordbook.common.question.fillblank;

import com.fz.module.wordbook.common.question.BaseQuestion;
import com.fz.module.wordbook.common.question.pickoption.TextPickOption;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FillBlankQuestion extends BaseQuestion {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final List<TextPickOption> pickOptionList;

    /**
     * Held in blank order; its size is the number of blanks the fragment expects.
     */
    private final List<Word> correctWordList;

    public List<Word> getCorrectWordList() {
        return correctWordList;
    }

    public FillBlankQuestion(List<TextPickOption> pickOptionList, List<Word> correctWordList) {
        this.pickOptionList = pickOptionList;
        this.correctWordList = correctWordList;
    }

    public List<TextPickOption> getPickOptionList() {
        return pickOptionList;
    }

    /**
     * One blank's answer word. It does not override equals, so list lookups match by identity.
     */
    public static class Word {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final String text;

        /**
         * Starts false and is set to true by the fragment when this blank is answered correctly.
         */
        private boolean correct;

        public Word(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean getCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }
    }
}
