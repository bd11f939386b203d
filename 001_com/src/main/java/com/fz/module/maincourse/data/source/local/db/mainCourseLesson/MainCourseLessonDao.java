/*
 * Declares insert, update and a lookup by four key strings for MainCourseLesson rows.
 */
package com.fz.module.maincourse.data.source.local.db.mainCourseLesson;

public interface MainCourseLessonDao {
    void update(MainCourseLessonDb lessonDb);
    void insert(MainCourseLessonDb lessonDb);
    MainCourseLessonDb find(String uid, String mainCourseId, String unitId, String lessonId);
}
