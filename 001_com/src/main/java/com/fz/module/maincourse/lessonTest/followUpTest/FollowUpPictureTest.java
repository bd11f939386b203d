/*
 * Follow-up test that also carries a picture URL and an original-audio URL; the view holder hides
 * the original-voice button when that URL is null or empty.
 */
package com.fz.module.maincourse.lessonTest.followUpTest;

public class FollowUpPictureTest extends BaseFollowUpTest {

    private String pictureUrl;
    private String audioUrl;

    public FollowUpPictureTest(boolean longText, String text, String translation, String pictureUrl, int type, String altText, String audioUrl) {
        super(longText, text, translation, type, altText);
        this.pictureUrl = pictureUrl;
        this.audioUrl = audioUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
