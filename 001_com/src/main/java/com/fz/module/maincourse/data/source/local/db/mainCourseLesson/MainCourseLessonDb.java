/*
 * Holds one lesson row as plain mutable fields that MainCourseLessonDao_Impl copies to and from
 * the eleven MainCourseLesson columns. find selects a row by the four string keys, while insert
 * and update rely on id. Its default of 0 lets the insert have the database assign a key, and
 * update matches rows by it alone.
 */
package com.fz.module.maincourse.data.source.local.db.mainCourseLesson;

import com.meituan.robust.ChangeQuickRedirect;

public class MainCourseLessonDb {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The default is 0. update matches rows by this value, so take it from a find result before
     * calling update.
     */
    private int id;
    private String uid;
    private String mainCourseId;
    private String unitId;
    private String lessonId;

    /**
     * Written as 1 or 0, and read back as true for any nonzero value.
     */
    private boolean videoWatchOut;
    private boolean testComplete;

    private int videoPosition;
    private int lastTestIndex;

    private int videoProgress;

    private int videoPositionMax;

    /**
     * find uses this constructor, then fills every field through the setters.
     */
    public MainCourseLessonDb() {
    }
    /**
     * Sets only the four keys. id and the ints stay 0 and the flags stay false, so inserting this
     * object adds a row whose id the database picks.
     */
    public MainCourseLessonDb(String uid, String mainCourseId, String unitId, String lessonId) {
        this.uid = uid;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        this.lessonId = lessonId;
    }

    public int getId() {
        return id;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public int getVideoPositionMax() {
        return videoPositionMax;
    }

    public int getVideoProgress() {
        return videoProgress;
    }

    public boolean isTestComplete() {
        return testComplete;
    }

    public boolean isVideoWatchOut() {
        return videoWatchOut;
    }

    public String getMainCourseId() {
        return mainCourseId;
    }

    public String getUid() {
        return uid;
    }

    public String getLessonId() {
        return lessonId;
    }

    public int getLastTestIndex() {
        return lastTestIndex;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainCourseId(String mainCourseId) {
        this.mainCourseId = mainCourseId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTestComplete(boolean testComplete) {
        this.testComplete = testComplete;
    }

    public void setLastTestIndex(int lastTestIndex) {
        this.lastTestIndex = lastTestIndex;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }

    public void setVideoPositionMax(int videoPositionMax) {
        this.videoPositionMax = videoPositionMax;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    public void setVideoWatchOut(boolean videoWatchOut) {
        this.videoWatchOut = videoWatchOut;
    }
}
