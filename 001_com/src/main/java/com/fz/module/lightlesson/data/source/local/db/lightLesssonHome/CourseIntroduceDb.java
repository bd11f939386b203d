/*
 * Holds one user's course-introduction progress: a row id, user id, course id and three completion
 * flags, which CourseIntroduceDao_Impl writes and reads column by column.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLesssonHome;

import com.meituan.robust.ChangeQuickRedirect;

public class CourseIntroduceDb {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until set. The insert statement binds 0 as NULL so SQLite picks a new row id, which
     * is not copied back here.
     */
    private int id;
    private String uid;
    private String courseId;
    private boolean videoComplete;
    private boolean addTeacherComplete;
    private boolean explainComplete;
    /**
     * Only uid and course id are set here; id starts at 0 and every flag at false until the
     * setters run.
     */
    public CourseIntroduceDb(String uid, String courseId) {
        this.uid = uid;
        this.courseId = courseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAddTeacherComplete() {
        return addTeacherComplete;
    }

    public boolean isExplainComplete() {
        return explainComplete;
    }

    public boolean isVideoComplete() {
        return videoComplete;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setExplainComplete(boolean explainComplete) {
        this.explainComplete = explainComplete;
    }

    public void setVideoComplete(boolean videoComplete) {
        this.videoComplete = videoComplete;
    }

    public void setAddTeacherComplete(boolean addTeacherComplete) {
        this.addTeacherComplete = addTeacherComplete;
    }
}
