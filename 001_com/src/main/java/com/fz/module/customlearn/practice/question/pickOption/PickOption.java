/*
 * Holds the mutable display state of one selectable option; the question fragments set it and
 * PickOptionVH.bind reads it to choose a look, with the default state 0 falling into the normal
 * case.
 */
package com.fz.module.customlearn.practice.question.pickOption;

import com.meituan.robust.ChangeQuickRedirect;

public class PickOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean checked;

    /**
     * 1、选中
     * 2、错误
     * 其他、正常
     */
    private int state;

    public int getState() {
        return state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
