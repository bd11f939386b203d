/*
 * Holds a question's options and the index of the right one; PicOptionFragment compares tapped
 * positions with correctIndex and sets each option's state in this stored list.
 */
package com.fz.module.evaluation.question.pickOption;

import com.fz.module.evaluation.question.BaseQuestion;
import com.fz.module.evaluation.question.pickOption.option.PickOption;

import java.util.List;

/**
 * 描述：择图题目
 */
public class PickOptionQuestion extends BaseQuestion {

    /**
     * Zero-based position into options.
     */
    private int correctIndex;
    private List<PickOption> options;

    public PickOptionQuestion(List<PickOption> options, int correctIndex) {
        this.options = options;
        this.correctIndex = correctIndex;
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    public List<PickOption> getOptions() {
        return options;
    }
}
