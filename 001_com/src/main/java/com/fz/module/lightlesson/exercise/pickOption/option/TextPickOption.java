/*
 * A pick option whose content is a single text string. optionLabels offers four letter prefixes, A
 * through D.
 */
package com.fz.module.lightlesson.exercise.pickOption.option;

public class TextPickOption extends PickOption {

    public static final String[] optionLabels = { "A:", "B:", "C:", "D:" };

    private String text;

    public TextPickOption(String text) {
        this.text = text;
    }

    public TextPickOption(String text, String label) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
