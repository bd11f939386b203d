/*
 * Holds a question's options and the index of the right one. The fragment compares a tapped
 * adapter position to that index and records the outcome through the inherited setCorrect.
 */
package com.fz.module.wordbook.common.question.pickoption;

import com.fz.module.wordbook.common.question.BaseQuestion;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PickOptionQuestion extends BaseQuestion {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int correctIndex;
    private final List<PickOption> mPickOptionList;

    public PickOptionQuestion(List<PickOption> pickOptionList, int correctIndex) {
        // The list reference is kept as passed, not copied.
        this.mPickOptionList = pickOptionList;
        this.correctIndex = correctIndex;
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    public List<PickOption> getPickOptionList() {
        return mPickOptionList;
    }
}
