/*
 * Holds one lesson-detail progress record: three key strings naming user, course and lesson
 * detail, an integer id, position, total and score counters, two completion flags and two optional
 * strings. LightLessonDetailDao_Impl binds these sixteen fields to table columns on insert and
 * update, and rebuilds an instance on read through the three-argument constructor followed by the
 * setters.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLessonDetail;

import com.meituan.robust.ChangeQuickRedirect;

public class LightLessonDetailDb {

    /**
     * Set by Robust when a patch for this class is loaded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 until set; insert turns 0 into a NULL key, and a record read back gets the stored id
     * through setId.
     */
    private int id;

    private String uid;

    private String courseId;

    private String lessonDetailId;

    private int explainPosition;

    private int explainTotal;

    private int explainScore;

    /**
     * Stored in the table as 1 or 0 and read back as true for any nonzero value.
     */
    private boolean explainComplete;

    private int exercisePosition;

    private int exerciseTotal;

    private int exerciseScore;

    private boolean exerciseComplete;

    private int dubScore;

    private int videoPosition;

    /**
     * May be null; the DAO stores null as SQL NULL and returns it unchanged.
     */
    private String completeLessonId;

    private String reportData;

    /**
     * Sets only the three key strings; the counters start at 0, the flags at false and the two
     * optional strings at null until their setters run.
     */
    public LightLessonDetailDb(String uid, String courseId, String lessonDetailId) {
        this.uid = uid;
        this.courseId = courseId;
        this.lessonDetailId = lessonDetailId;
    }

    public void setDubScore(int dubScore) {
        this.dubScore = dubScore;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setExerciseScore(int exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public int getExercisePosition() {
        return exercisePosition;
    }

    public void setExplainPosition(int explainPosition) {
        this.explainPosition = explainPosition;
    }

    public int getExerciseTotal() {
        return exerciseTotal;
    }

    public int getExplainPosition() {
        return explainPosition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExplainTotal() {
        return explainTotal;
    }

    public int getId() {
        return id;
    }

    public String getLessonDetailId() {
        return lessonDetailId;
    }

    public String getReportData() {
        return reportData;
    }

    public String getUid() {
        return uid;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public boolean isExerciseComplete() {
        return exerciseComplete;
    }

    public boolean isExplainComplete() {
        return explainComplete;
    }

    public void setExerciseComplete(boolean exerciseComplete) {
        this.exerciseComplete = exerciseComplete;
    }

    public void setExercisePosition(int exercisePosition) {
        this.exercisePosition = exercisePosition;
    }

    public int getDubScore() {
        return dubScore;
    }

    public void setExerciseTotal(int exerciseTotal) {
        this.exerciseTotal = exerciseTotal;
    }

    public int getExerciseScore() {
        return exerciseScore;
    }

    public void setExplainScore(int explainScore) {
        this.explainScore = explainScore;
    }

    public void setExplainTotal(int explainTotal) {
        this.explainTotal = explainTotal;
    }

    public int getExplainScore() {
        return explainScore;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }

    public String getCompleteLessonId() {
        return completeLessonId;
    }

    public void setExplainComplete(boolean explainComplete) {
        this.explainComplete = explainComplete;
    }

    public void setCompleteLessonId(String completeLessonId) {
        this.completeLessonId = completeLessonId;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }
}
