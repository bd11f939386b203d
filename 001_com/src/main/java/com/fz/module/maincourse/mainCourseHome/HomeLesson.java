/*
 * Value holder for one lesson entry: id, title, image URL, subtitle and lesson count are fixed at
 * construction, and the selected flag can be changed through its setter.
 */
package com.fz.module.maincourse.mainCourseHome;

import com.meituan.robust.ChangeQuickRedirect;

public class HomeLesson {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String id;
    private String imageUrl;
    private String subtitle;
    private boolean selected;
    private int lessonCount;

    /**
     * Takes id before title, unlike the field order, so callers passing two strings must keep id
     * first. No argument is checked, so null strings are stored as given.
     */
    public HomeLesson(String id, String title, String imageUrl, String subtitle, boolean selected,int lessonCount) {
        this.title = title;
        this.id = id;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.selected = selected;
        this.lessonCount = lessonCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public String getTitle() {
        return title;
    }



    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
