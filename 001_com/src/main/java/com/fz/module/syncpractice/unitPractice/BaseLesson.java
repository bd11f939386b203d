package com.fz.module.syncpractice.unitPractice;

/**
 * A row of the unit practice list (a lesson or the unit test) that can be expanded to show its
 * parts.
 */
public class BaseLesson {

    private final String lessonId;
    private final String title;
    private boolean expanded;

    public BaseLesson(String lessonId, String title) {
        this.lessonId = lessonId;
        this.title = title;
    }

    public String getId() {
        return lessonId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
