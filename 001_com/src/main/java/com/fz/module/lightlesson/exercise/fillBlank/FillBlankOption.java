/*
 * Option whose isSelected reports only the selected2 flag, which marks it as already placed into a
 * blank.
 */
package com.fz.module.lightlesson.exercise.fillBlank;

import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;

public class FillBlankOption extends TextPickOption {
    private boolean selected2;

    public FillBlankOption(String name) {
        super(name);
    }

    public void setSelected2(boolean selected) {
        this.selected2 = selected;
    }

    public boolean isSelected() {
        return this.selected2;
    }

}
