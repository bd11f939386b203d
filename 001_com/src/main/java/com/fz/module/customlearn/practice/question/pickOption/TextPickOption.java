/*
 * Answer option shown as a line of text that can be drawn centred or start-aligned.
 */
package com.fz.module.customlearn.practice.question.pickOption;

public class TextPickOption extends PickOption {
    private String text;
    /**
     * TextPickOptionVH reads this flag to pick the text view's gravity.
     */
    private boolean centered;

    public TextPickOption(String text, boolean centered) {
        this.text = text;
        this.centered = centered;
    }

    public String getText() {
        return text;
    }

    public boolean isCentered() {
        return centered;
    }
}
