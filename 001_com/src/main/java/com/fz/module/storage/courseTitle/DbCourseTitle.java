/*
 * Pairs an integer id with a title. Both are set only by the constructor and read through getters.
 */
package com.fz.module.storage.courseTitle;

/**
 * One stored course title.
 */
public class DbCourseTitle {
    private int id;
    private String title;

    public DbCourseTitle(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
