/*
 * Checked exception for the main-course module, built from either a message or a wrapped cause.
 */
package com.fz.module.maincourse.common;

public class MainCourseException extends Exception {

    public MainCourseException(String detailMessage) {
        super(detailMessage);
    }

    public MainCourseException(Throwable throwable) {
        super(throwable);
    }

}
