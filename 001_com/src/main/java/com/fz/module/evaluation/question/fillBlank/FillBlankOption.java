/*
 * Adds a selected flag to a text pick option; FillBlankOptionVH reads it to dim the option when
 * binding.
 */
package com.fz.module.evaluation.question.fillBlank;

import com.fz.module.evaluation.question.pickOption.option.TextPickOption;

public class FillBlankOption extends TextPickOption {
    private boolean selected;

    public FillBlankOption(String option) {
        super(option);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
