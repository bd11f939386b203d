/*
 * Event that carries the id of a finished lesson, stored exactly as it was given.
 */
package com.fz.module.maincourse.common.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventLessonComplete {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String lessonId;

    public EventLessonComplete(String lessonId2) {
        this.lessonId = lessonId2;
    }

    public String getLessonId() {
        return this.lessonId;
    }
}
