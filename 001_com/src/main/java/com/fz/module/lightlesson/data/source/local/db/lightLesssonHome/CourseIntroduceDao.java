/*
 * Declares insert, update and a lookup by user and course for course-introduction progress rows.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLesssonHome;

public interface CourseIntroduceDao {
    void insert(CourseIntroduceDb introduceEntity);

    void update(CourseIntroduceDb introduceEntity);

    CourseIntroduceDb findByUidAndCourseId(String uid, String courseId);
}
