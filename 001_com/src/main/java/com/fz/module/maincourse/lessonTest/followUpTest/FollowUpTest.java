/*
 * Plain follow-up test with no data beyond the base text, translation and type.
 */
package com.fz.module.maincourse.lessonTest.followUpTest;

public class FollowUpTest extends BaseFollowUpTest {

    public FollowUpTest(boolean longText, String text, String translation, int type, String altText) {
        super(longText, text, translation, type, altText);
    }

}
