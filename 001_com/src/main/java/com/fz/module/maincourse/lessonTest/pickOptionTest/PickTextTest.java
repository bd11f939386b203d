/*
 * A pick test that adds no data of its own to its base class.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest;

public class PickTextTest extends BasePickTest {

    public PickTextTest(PickData pickData) {
        super(pickData);
    }

}
