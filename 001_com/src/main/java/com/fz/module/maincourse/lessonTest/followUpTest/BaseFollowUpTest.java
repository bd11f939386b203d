/*
 * Holds the data for one follow-up speaking test: the sentence, its translation, a long-text flag,
 * a numeric type and an alternate text. The type drives the two values the view holder passes to
 * the recorder: the text from getDisplayText and the mode from getMode, where type 3 switches to
 * the alternate text and mode 3.
 */
package com.fz.module.maincourse.lessonTest.followUpTest;

import com.fz.module.maincourse.lessonTest.LessonTest;

public class BaseFollowUpTest extends LessonTest {

    private boolean longText;
    private String text;
    private String translation;
    private int type;
    private String altText;

    public BaseFollowUpTest(boolean longText, String text, String translation, int type, String altText) {
        this.longText = longText;
        this.text = text;
        this.translation = translation;
        this.type = type;
        this.altText = altText;
    }

    public String getText() {
        return text;
    }
    
    public String getDisplayText() {
        if (type == 3) {
            return altText;
        } else {
            return text;
        }
    }

    // Maps the test type to the record mode: type 1 -> 0, type 3 -> 3, anything else -> 1
    public int getMode() {
        int mode = 1;
        switch (type) {
            case 1:
                mode = 0;
                break;
            case 3:
                mode = 3;
                break;
            default:

        }
        return mode;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isLongText() {
        return longText;
    }

    /**
     * Seconds the user may record for this test.
     */
    public int getRecordTime() {
        // recordDuration is not declared here, so it comes from LessonTest.
        return recordDuration;
    }
}
