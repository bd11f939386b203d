/*
 * Declares storing, updating and looking up one lesson-detail progress row by user, course and
 * detail id.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLessonDetail;

public interface LightLessonDetailDao {

    void insert(LightLessonDetailDb db);

    void update(LightLessonDetailDb db);

    LightLessonDetailDb findDetail(String uid, String courseId, String lessonDetailId);

}
