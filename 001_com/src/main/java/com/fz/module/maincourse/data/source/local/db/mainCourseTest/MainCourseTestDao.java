/*
 * Declares insert, update and a lookup by five key strings for MainCourseTest rows.
 */
package com.fz.module.maincourse.data.source.local.db.mainCourseTest;

public interface MainCourseTestDao {
    void update(MainCourseTestDb testDb);
    void insert(MainCourseTestDb testDb);
    MainCourseTestDb find(String uid, String mainCourseId, String unitId, String lessonId, String testId);
}
