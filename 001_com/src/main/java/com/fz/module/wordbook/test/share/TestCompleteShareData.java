/*
 * Holds one finished test's results for the share card: cover URL, book name, beat rate, question
 * and correct counts, and duration. Every field is set by the constructor, and only picUrl can
 * change afterwards.
 */
package com.fz.module.wordbook.test.share;

import com.meituan.robust.ChangeQuickRedirect;

public class TestCompleteShareData {
    /**
     * Replaced through setPicUrl when the view model receives a new share picture; an empty value
     * makes the activity request a picture instead of drawing the card.
     */
    private String picUrl;
    private String bookName;
    private float beatRate;
    private int questionCount;
    private int correctCount;
    /**
     * This is in seconds, which the share screen splits into minutes and seconds.
     */
    private long duration;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TestCompleteShareData(String picUrl, String bookName, float beatRate, int questionCount, int correctCount, long duration) {
        this.picUrl = picUrl;
        this.bookName = bookName;
        this.beatRate = beatRate;
        this.questionCount = questionCount;
        this.correctCount = correctCount;
        this.duration = duration;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public long getDuration() {
        return duration;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public float getBeatRate() {
        return beatRate;
    }
}
