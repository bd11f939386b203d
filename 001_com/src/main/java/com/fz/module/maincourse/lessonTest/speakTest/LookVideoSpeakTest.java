/*
 * Video speaking test: the base gets an empty image URL, and the video URL is stored separately.
 */
package com.fz.module.maincourse.lessonTest.speakTest;

public class LookVideoSpeakTest extends BaseSpeakTest {

    private String videoUrl;

    public LookVideoSpeakTest(String text, String answer, String videoUrl) {
        super(text, answer, "");
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
