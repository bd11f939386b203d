/*
 * Holds a position with a title, and optionally a subtitle and image URL. Values are set only by
 * the two constructors and read back through getters.
 */
package com.fz.module.maincourse.mainCourseHome;

import com.meituan.robust.ChangeQuickRedirect;

public class LessonOther {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int position;
    private String title;
    private String subtitle;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Leaves subtitle and imageUrl null, so their getters return null for objects built this way.
     */
    public LessonOther(int position, String title) {
        this.position = position;
        this.title = title;
    }

    public LessonOther(String subtitle, int position, String title, String imageUrl) {
        this.subtitle = subtitle;
        this.position = position;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
