/*
 * A pick test whose options the picture holder loads as images.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest;

public class PickPictureTest extends BasePickTest {

    public PickPictureTest(PickData pickData) {
        super(pickData);

    }

}
