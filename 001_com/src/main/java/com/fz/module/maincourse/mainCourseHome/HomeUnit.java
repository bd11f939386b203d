/*
 * Plain model for one course unit row: title and subtitle are fixed at construction, while
 * progress and the selected flag can change afterward.
 */
package com.fz.module.maincourse.mainCourseHome;

public class HomeUnit {

    private String title;
    private String subtitle;
    /**
     * Starts false, since the constructor does not set it.
     */
    private boolean selected;
    /**
     * No range check here; HomeUnitVH handles values above zero apart from zero or less.
     */
    private int progress;

    public HomeUnit(String title, String subtitle, int progress) {
        this.title = title;
        this.progress = progress;
        this.subtitle = subtitle;
    }

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
