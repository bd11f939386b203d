package com.fz.module.maincourse.lessonTest.speakTest;

import com.fz.module.maincourse.lessonTest.LessonTest;

/**
 * A test where the user speaks: the text to grade, an optional picture and the original audio.
 */
public abstract class BaseSpeakTest extends LessonTest {

    private String imageUrl;
    private String text;
    private int totalScore;

    public BaseSpeakTest(String imageUrl, String text, String audioUrl) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.audioUrl = audioUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getAnswerText() {
        return text;
    }

    /**
     * Recording time in seconds.
     */
    public int getDuration() {
        return recordDuration;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
