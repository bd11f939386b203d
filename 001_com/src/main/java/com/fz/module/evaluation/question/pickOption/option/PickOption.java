/*
 * Base option carrying the display state that PickOptionVH.bindData reads.
 */
package com.fz.module.evaluation.question.pickOption.option;

/**
 * 描述：选项
 */
public class PickOption {
    public static final int STATE_RIGHT = 1;
    public static final int STATE_WRONG = 2;

    /**
     * Starts at 0, which matches neither constant, so an option shows its normal state until
     * marked.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
