/*
 * Holds one test result as plain fields with getters and setters, so each value can be read or
 * replaced on its own. The four-argument constructor fills only the location of the result: user,
 * course, unit and lesson. The eight-argument constructor runs it first and then adds the test id,
 * the two type codes and the score. Neither constructor sets id.
 */
package com.fz.module.maincourse.data.source.local.db.mainCourseTest;

/**
 * One saved test result of a user in a lesson of a main course. An id of 0 marks an unsaved row;
 * insert then lets SQLite assign the id.
 */
public class MainCourseTestDb {
    /**
     * Keeps the int default 0 until setId is called, because no constructor assigns it.
     */
    private int id;
    private String uid;
    private String mainCourseId;
    private String unitId;
    private String lessonId;
    private String testId;
    private int graspType;
    private int testType;
    private int score;

    /**
     * This short form leaves testId null and graspType, testType and score at 0, so callers must
     * not read those as real results until the setters run.
     */
    public MainCourseTestDb(String uid, String mainCourseId, String unitId, String lessonId) {
        this.uid = uid;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        this.lessonId = lessonId;
    }

    /**
     * Chains to the four-argument constructor so both forms share one assignment of the location
     * fields. No range check is made on the type codes or the score.
     */
    public MainCourseTestDb(String uid, String mainCourseId, String unitId, String lessonId, String testId,
                            int graspType, int testType, int score) {
        this(uid, mainCourseId, unitId, lessonId);
        this.testId = testId;
        this.graspType = graspType;
        this.testType = testType;
        this.score = score;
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

    public String getMainCourseId() {
        return mainCourseId;
    }

    public void setMainCourseId(String mainCourseId) {
        this.mainCourseId = mainCourseId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public int getGraspType() {
        return graspType;
    }

    public void setGraspType(int graspType) {
        this.graspType = graspType;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
