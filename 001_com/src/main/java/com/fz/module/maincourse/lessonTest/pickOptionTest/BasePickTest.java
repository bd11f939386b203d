package com.fz.module.maincourse.lessonTest.pickOptionTest;

import com.fz.module.maincourse.lessonTest.LessonTest;

/**
 * Base for single-choice lesson tests; the shared PickData carries the options and the index of
 * the right one.
 */
public class BasePickTest extends LessonTest {
    protected PickData pickData;

    public BasePickTest(PickData pickData) {
        this.pickData = pickData;
    }

    public PickData getPickData() {
        return pickData;
    }

}
