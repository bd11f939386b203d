/*
 * Defines local storage for lesson progress over three record types: exercise results, lesson
 * details and course introduction state. Each type gets a lookup by user and course ids (plus
 * lesson ids where they apply), an insert and an update.
 */
package com.fz.module.lightlesson.data.source.local;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDb;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDb;

import java.util.List;

public interface ILightLessonLocalDataSource {

	LightLessonExerciseDb getLightLessonExercise(String uid, String courseId, String lessonDetailId, String lessonId, String exerciseId);

	LightLessonDetailDb getLightLessonDetail(String uid, String courseId, String lessonDetailId);

	CourseIntroduceDb getCourseIntroduce(String uid, String courseId);

	/**
	 * Returns every exercise record of one lesson, unlike getLightLessonExercise, which also
	 * narrows by exercise id.
	 */
	List<LightLessonExerciseDb> getLightLessonExercises(String uid, String courseId, String lessonDetailId, String lessonId);

	void insertDetail(LightLessonDetailDb detailDb);

	void insertExercise(LightLessonExerciseDb exerciseDb);

	void insertCourseIntroduce(CourseIntroduceDb courseIntroduceDb);

	void updateDetail(LightLessonDetailDb detailDb);

	void updateExercise(LightLessonExerciseDb exerciseDb);

	void updateCourseIntroduce(CourseIntroduceDb courseIntroduceDb);
}
