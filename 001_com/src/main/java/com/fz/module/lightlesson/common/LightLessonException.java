/*
 * Checked exception for failures in the lesson module, built from either a message or a wrapped
 * cause.
 */
package com.fz.module.lightlesson.common;

public class LightLessonException extends Exception {

    public LightLessonException(String message) {
        super(message);
    }

    public LightLessonException(Throwable throwable) {
        super(throwable);
    }
}
