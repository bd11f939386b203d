/*
 * Pairs an option list with the position of the correct option in it. PickOptionQuestionFragment
 * compares the tapped adapter position against answerIndex, so the index must refer to this same
 * list in the same order.
 */
package com.fz.module.customlearn.practice.question.pickOption;

import com.fz.module.customlearn.practice.question.BaseQuestion;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PickOptionQuestion extends BaseQuestion {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int answerIndex;

    private List<PickOption> options;

    public PickOptionQuestion(List<PickOption> options, int answerIndex) {
        this.options = options;
        this.answerIndex = answerIndex;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public List<PickOption> getOptions() {
        return options;
    }
}
