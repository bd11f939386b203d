/*
 * Base answer option with a display state, 0 by default, that PickOptionVH maps to a look, and a
 * selected flag that shows the great icon.
 */
package com.fz.module.wordbook.common.question.pickoption;

import com.meituan.robust.ChangeQuickRedirect;

public class PickOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0 falls through to the default look, while PickOptionVH.STATE_CORRECT and STATE_WRONG pick
     * the other two.
     */
    private int state = 0;
    private boolean selected;

    public int getState() {
        return state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
