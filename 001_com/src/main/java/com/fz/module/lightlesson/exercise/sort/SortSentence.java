/*
 * Keeps a sentence's text and correct order fixed after construction, while the checked and right
 * flags change through setters as the answer is judged.
 */
package com.fz.module.lightlesson.exercise.sort;

/**
 * One sentence of a sort exercise; order is its correct position counted from 1.
 */
public class SortSentence {
    private String text;
    private int order;
    /**
     * Checked and right are separate flags and both start false, so a sentence is not right until
     * setRight(true).
     */
    private boolean checked;
    private boolean right;
    private boolean selected;

    /**
     * Order is stored with no range check, for example 3 for the third sentence.
     */
    public SortSentence(String text, int order) {
        this.text = text;
        this.order = order;
    }

    public String getText() {
        return text;
    }

    public int getOrder() {
        return order;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isSelected() {
        return selected;
    }
}
