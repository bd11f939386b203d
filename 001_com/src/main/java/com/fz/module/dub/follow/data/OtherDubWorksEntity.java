/*
 * Plain holder for one dub work's title, picture, course id, show id and uid, all strings filled
 * through setters.
 */
package com.fz.module.dub.follow.data;

public class OtherDubWorksEntity {

    private String title;
    private String pic;
    private String courseId;
    private String showId;
    private String uid;

    public String getTitle() {
        return title;
    }

    /**
     * The cover getter returns the pic field, which setPic writes; there is no getPic.
     */
    public String getCover() {
        return pic;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getShowId() {
        return showId;
    }

    public String getUid() {
        return uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
