package com.fz.module.wordbook.common.question.spell;

/**
 * Holds the state of one letter slot: the expected letter, what was typed, and flags that
 * SpellWordVH reads to draw it.
 */
public class SpellWord {

    /**
     * Stays null until a key is typed into this slot.
     */
    private String input;
    private String answer;
    private boolean visible;
    /**
     * True when this letter followed one or more spaces in the word.
     */
    private boolean hinted;
    /**
     * Set by finishSpelling; once true, the view holder colours the slot by correctness.
     */
    private boolean checked;

    public SpellWord(String answer, boolean hinted) {
        this.answer = answer;
        this.hinted = hinted;
    }

    public void setInput(String input) {
        this.input = input;
    }


    public String getAnswer() {
        return answer;
    }

    public boolean isHinted() {
        return hinted;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getInput() {
        return input;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
