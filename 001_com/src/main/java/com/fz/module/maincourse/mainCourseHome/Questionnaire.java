/*
 * Model for the questionnaire row; the title is fixed at construction and the selected flag starts
 * false.
 */
package com.fz.module.maincourse.mainCourseHome;

public class Questionnaire {

    private String title;
    private boolean selected;

    public Questionnaire(String title) {
        this.title = title;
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
