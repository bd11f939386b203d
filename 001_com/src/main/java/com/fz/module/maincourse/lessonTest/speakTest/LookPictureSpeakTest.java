/*
 * Picture speaking test that keeps the base text, answer and image URL but reports an empty answer
 * text.
 */
package com.fz.module.maincourse.lessonTest.speakTest;

public class LookPictureSpeakTest extends BaseSpeakTest {

    public LookPictureSpeakTest(String text, String answer, String imageUrl) {
        super(text, answer, imageUrl);
    }

    @Override
    public String getAnswerText() {
        return "";
    }
}
