/*
 * Holds one sentence's text plus the row state the list shows: its score, whether that score is
 * visible, and whether it is highlighted as the current sentence.
 */
package com.fz.module.lightlesson.exercise.repeat;

public class RepeatSentence {

    private String text;
    private boolean scoreVisible;
    /**
     * Converted score set after grading; it stays 0 until then.
     */
    private int score;
    private boolean highlighted;

    public RepeatSentence(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getScore() {
        return score;
    }

    public boolean isScoreVisible() {
        return scoreVisible;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreVisible(boolean scoreVisible) {
        this.scoreVisible = scoreVisible;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

}
