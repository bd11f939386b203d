/*
 * Holds one course's detail data: its list of lesson step items, title, id, subtitle and counts of
 * total and completed lessons. The items are the nested CourseDetailVH.CourseDetailItem type that
 * the list view holder renders, not the top-level CourseDetailItem class.
 */
package com.fz.module.lightlesson.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CourseDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CourseDetailVH.CourseDetailItem> items;
    private String title;
    private String id;
    public String subtitle;
    private int totalLessons;
    private int completedLessons;

    /**
     * Of the constructor's ten arguments, only items, title, id, subtitle, totalLessons and
     * completedLessons are stored; the list is kept as given, so later changes to it show through
     * getItems.
     */
    public CourseDetail(String img, List<CourseDetailVH.CourseDetailItem> items, String title, String id, String showType, String subtitle, int status, String logo, int totalLessons, int completedLessons) {
        this.items = items;
        this.title = title;
        this.id = id;
        this.subtitle = subtitle;
        this.totalLessons = totalLessons;
        this.completedLessons = completedLessons;
    }

    public String getTitle() {
        return title;
    }

    public List<CourseDetailVH.CourseDetailItem> getItems() {
        return items;
    }

    public int getTotalLessons() {
        return totalLessons;
    }

    public int getCompletedLessons() {
        return completedLessons;
    }

    public String getId() {
        return id;
    }
}
