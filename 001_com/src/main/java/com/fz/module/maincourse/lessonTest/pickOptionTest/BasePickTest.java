package com.fz.module.maincourse.lessonTest.pickOptionTest;

import com.fz.module.maincourse.lessonTest.LessonTest;

/**
 * Base for single-choice lesson tests; the shared PickData carries the options and the index of
 * the right one.
 */
public class BasePickTest extends LessonTest {
    protected PickData pickData;
    /** Whether a wrong pick goes on to the next test at once instead of waiting for "next". */
    protected boolean showDetail;

    public BasePickTest(PickData pickData) {
        this.pickData = pickData;
    }

    public PickData getPickData() {
        return pickData;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

}
