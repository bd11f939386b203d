/*
 * Declares the storage operations for per-exercise rows: insert, update, and lookups of one
 * exercise or all exercises keyed by user, course, lesson detail and lesson.
 */
package com.fz.module.lightlesson.data.source.local.db.lightLessonExercise;

import java.util.List;

public interface LightLessonExerciseDao {
    void insert(LightLessonExerciseDb lightLessonExerciseDb);

    void update(LightLessonExerciseDb lightLessonExerciseDb);

    LightLessonExerciseDb findExercise(String uid, String courseId, String lessonDetailId, String lessonId, String exerciseId);

    List<LightLessonExerciseDb> findExercises(String uid, String courseId, String lessonDetailId, String lessonId);
}
