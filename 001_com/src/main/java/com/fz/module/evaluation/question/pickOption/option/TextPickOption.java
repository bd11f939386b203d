/*
 * Text option with its label and a centred flag that is true at construction; TextPickOptionVH
 * sets it false for every option once one label wraps.
 */
package com.fz.module.evaluation.question.pickOption.option;

/**
 * 描述：文本选项
 */
public class TextPickOption extends PickOption {

    private String text;
    private boolean centered;

    public TextPickOption(String text) {
        this.text = text;
        this.centered = true;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public String getText() {
        return text;
    }

    public boolean isCentered() {
        return centered;
    }
}
