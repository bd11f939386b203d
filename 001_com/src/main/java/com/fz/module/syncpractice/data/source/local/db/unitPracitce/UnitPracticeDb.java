package com.fz.module.syncpractice.data.source.local.db.unitPracitce;

/**
 * The lesson a user last opened in a unit of a book. An id of 0 marks an unsaved row; inserting it
 * lets SQLite assign the id.
 */
public class UnitPracticeDb {
    private int id;
    private String uid;
    private String bookId;
    private String unitId;
    private String lastLessonId;

    /**
     * Used by the DAO when reading rows; fields are filled through the setters.
     */
    public UnitPracticeDb() {
    }

    public UnitPracticeDb(String uid, String bookId, String unitId, String lastLessonId) {
        this.uid = uid;
        this.bookId = bookId;
        this.unitId = unitId;
        this.lastLessonId = lastLessonId;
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

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(String lastLessonId) {
        this.lastLessonId = lastLessonId;
    }
}
