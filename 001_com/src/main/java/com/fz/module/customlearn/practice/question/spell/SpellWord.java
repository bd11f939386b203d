/*
 * State of one answer cell in the spelling question: the expected letter, whether a space came
 * before it, what the user typed, and whether that input is visible and has been checked.
 */
package com.fz.module.customlearn.practice.question.spell;

public class SpellWord {
    private String letter;
    /**
     * This is true when one or more spaces came right before this letter in the answer, and the
     * cell then draws a gap before it.
     */
    private boolean space;

    /**
     * This stays null until the cell is first typed into, and a delete does not clear it.
     */
    private String typed;
    /**
     * Delete sets this to false while leaving the typed value in place.
     */
    private boolean shown;
    /**
     * This is set for every cell at once when checkAnswers runs.
     */
    private boolean checked;

    public SpellWord(String letter, boolean space) {
        this.letter = letter;
        this.space = space;
    }

    public void setTyped(String typed) {
        this.typed = typed;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isSpace() {
        return space;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isShown() {
        return shown;
    }

    public String getTyped() {
        return typed;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
