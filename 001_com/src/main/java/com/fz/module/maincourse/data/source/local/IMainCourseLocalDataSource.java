/*
 * Contract for stored lesson and test records, each looked up by user id, course, unit and lesson
 * (tests add a test id) and written by insert or update, plus a per-user, per-unit view-report
 * number.
 */
package com.fz.module.maincourse.data.source.local;

import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDb;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDb;

public interface IMainCourseLocalDataSource {
    void updateLesson(MainCourseLessonDb module);

    MainCourseLessonDb queryLesson(String uid, String mainCourseId, String unitId, String lessonId);

    void updateTest(MainCourseTestDb module);

    MainCourseTestDb queryTest(String uid, String mainCourseId, String unitId, String lessonId,
                               String testId);

    void insertLesson(MainCourseLessonDb module);

    void insertTest(MainCourseTestDb module);

    void saveViewReport(String unitId, long viewReport, String uid);

    long getViewReport(String unitId, String uid);
}
