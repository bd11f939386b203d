/*
 * Holds one exercise result as plain fields with getters and setters: five strings identify the
 * user, course, lesson detail, lesson and exercise, and the int fields carry the result values.
 * The short constructor sets only those five strings and leaves every int at 0. The long
 * constructor calls the short one first and then sets five of the ints, so recordLen and id change
 * only through their setters.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLessonExercise;

/**
 * Room entity for one user's result of one exercise of a lesson; a fresh object has id 0, so
 * inserting it lets SQLite assign the id.
 */
public class LightLessonExerciseDb {

    /**
     * Neither constructor assigns it, so it stays 0 until setId is called.
     */
    private int id;

    private String uid;

    private String courseId;

    private String lessonDetailId;

    private String lessonId;

    private String exerciseId;

    private int graspType;

    private int exerciseType;

    private int score;

    /**
     * Neither constructor takes it, so a value other than 0 needs setRecordLen.
     */
    private int recordLen;

    private int candyNum;

    private int speakingOutputs;

    /**
     * Sets only the identifying strings; graspType, exerciseType, score, recordLen, candyNum and
     * speakingOutputs stay 0 until set, and null strings are stored as given.
     */
    public LightLessonExerciseDb(String uid, String courseId, String lessonDetailId, String lessonId, String exerciseId) {
        this.uid = uid;
        this.courseId = courseId;
        this.lessonDetailId = lessonDetailId;
        this.lessonId = lessonId;
        this.exerciseId = exerciseId;
    }

    public LightLessonExerciseDb(String uid, String courseId, String lessonDetailId, String lessonId, String exerciseId,
                                 int graspType, int exerciseType, int score, int candyNum, int speakingOutputs) {
        // Delegating first fills the five keys, so the lines below add only the result values;
        // recordLen is not among the parameters and keeps 0.
        this(uid, courseId, lessonDetailId, lessonId, exerciseId);
        this.graspType = graspType;
        this.exerciseType = exerciseType;
        this.score = score;
        this.candyNum = candyNum;
        this.speakingOutputs = speakingOutputs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLessonDetailId() {
        return lessonDetailId;
    }

    public void setLessonDetailId(String lessonDetailId) {
        this.lessonDetailId = lessonDetailId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getGraspType() {
        return graspType;
    }

    public void setGraspType(int graspType) {
        this.graspType = graspType;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRecordLen() {
        return recordLen;
    }

    public void setRecordLen(int recordLen) {
        this.recordLen = recordLen;
    }

    public int getCandyNum() {
        return candyNum;
    }

    public void setCandyNum(int candyNum) {
        this.candyNum = candyNum;
    }

    public int getSpeakingOutputs() {
        return speakingOutputs;
    }

    public void setSpeakingOutputs(int speakingOutputs) {
        this.speakingOutputs = speakingOutputs;
    }
}
