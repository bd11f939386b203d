/*
 * Adapts a course record to the FZBaseCourseVideo getters. id, title, sub_title and pic are
 * returned as they are, views serves as the count, and every other getter returns a fixed value.
 */
package refactor.business.main.home.model.bean;

import refactor.business.main.model.bean.FZBaseCourseVideo;

public class FZHomeBlueCourse extends FZBaseCourseVideo {
    public String id;
    public String title;
    public String sub_title;
    public String pic;
    public String views;

    /**
     * Head and shows have no source field here, so both getters return null.
     */
    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getCount() {
        return views;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getShows() {
        return null;
    }

    @Override
    public boolean isBlue() {
        // Always blue, whatever the data holds.
        return true;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getTag() {
        // The tag text and its color resource are constants, the same for every instance.
        return "超清";
    }

    @Override
    public int getTagColorResId() {
        return 2131099716;
    }

    @Override
    public boolean isAudio() {
        return false;
    }
}
