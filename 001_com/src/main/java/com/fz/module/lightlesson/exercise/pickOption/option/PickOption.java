/*
 * Holds one option's answer state: a type code that view holders map to right, wrong or normal
 * styling, and a selected flag.
 */
package com.fz.module.lightlesson.exercise.pickOption.option;

public class PickOption {
    /**
     *1 正确，2 错误，其他 未选择
     */
    private int type;
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
