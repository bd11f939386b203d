/*
 * Event carrying the id of a completed lesson; the id is set once in the constructor and only read
 * afterward.
 */
package com.fz.module.lightlesson.common.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventLessonComplete {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String lessonId;

    public EventLessonComplete(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonId() {
        return this.lessonId;
    }
}
