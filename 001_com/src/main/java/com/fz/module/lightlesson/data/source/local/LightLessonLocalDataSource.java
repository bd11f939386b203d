/*
 * Implements the local lesson-progress source as a process-wide singleton that forwards every call
 * to one of three Room DAOs. The DAOs are not created here: setDaos must supply them before any
 * query or write. Each method passes its arguments and result through unchanged.
 */
package com.fz.module.lightlesson.data.source.local;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDao;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDao;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDb;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDao;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDb;

import java.util.List;

/**
 * describe：本地数据
 */

public class LightLessonLocalDataSource implements ILightLessonLocalDataSource {

	/**
	 * Created on the first getInstance call and reused after that; the DAO fields below live on
	 * this one instance.
	 */
	private static LightLessonLocalDataSource instance;

	public static LightLessonLocalDataSource getInstance() {
		if (instance == null) {
			instance = new LightLessonLocalDataSource();
		}
		return instance;
	}

	private LightLessonLocalDataSource() {

	}

	private LightLessonExerciseDao lightLessonExerciseDao;
	private LightLessonDetailDao lightLessonDetailDao;
	private CourseIntroduceDao courseIntroduceDao;

	/**
	 * Until this runs, the DAO fields are null and every data method throws NullPointerException;
	 * calling it again replaces all three DAOs at once.
	 */
	public void setDaos(LightLessonExerciseDao lightLessonExerciseDao, LightLessonDetailDao lightLessonDetailDao, CourseIntroduceDao courseIntroduceDao) {
		this.lightLessonExerciseDao = lightLessonExerciseDao;
		this.lightLessonDetailDao = lightLessonDetailDao;
		this.courseIntroduceDao = courseIntroduceDao;
	}

	/**
	 * The lookup key is all five ids together; the result is whatever findExercise returns for
	 * that combination.
	 */
	@Override
	public LightLessonExerciseDb getLightLessonExercise(String uid, String courseId, String lessonDetailId, String lessonId, String exerciseId) {
		return lightLessonExerciseDao.findExercise(uid, courseId, lessonDetailId, lessonId, exerciseId);
	}

	@Override
	public void insertExercise(LightLessonExerciseDb exerciseDb) {
		lightLessonExerciseDao.insert(exerciseDb);
	}

	@Override
	public void updateExercise(LightLessonExerciseDb lightLessonExerciseDb) {
		lightLessonExerciseDao.update(lightLessonExerciseDb);
	}

	/**
	 * Same filter as getLightLessonExercise minus the exercise id, returning all matching exercise
	 * rows as a list.
	 */
	@Override
	public List<LightLessonExerciseDb> getLightLessonExercises(String uid, String courseId, String lessonDetailId, String lessonId) {
		return lightLessonExerciseDao.findExercises(uid, courseId, lessonDetailId, lessonId);
	}

	@Override
	public LightLessonDetailDb getLightLessonDetail(String uid, String courseId, String lessonDetailId) {
		return lightLessonDetailDao.findDetail(uid, courseId, lessonDetailId);
	}

	@Override
	public void insertDetail(LightLessonDetailDb detailDb) {
		lightLessonDetailDao.insert(detailDb);
	}

	@Override
	public void updateDetail(LightLessonDetailDb detailDb) {
		lightLessonDetailDao.update(detailDb);
	}

	/**
	 * Course introduction state is keyed only by user id and course id.
	 */
	@Override
	public CourseIntroduceDb getCourseIntroduce(String uid, String courseId) {
		return courseIntroduceDao.findByUidAndCourseId(uid, courseId);
	}

	@Override
	public void insertCourseIntroduce(CourseIntroduceDb courseIntroduceDb) {
		courseIntroduceDao.insert(courseIntroduceDb);
	}

	@Override
	public void updateCourseIntroduce(CourseIntroduceDb courseIntroduceDb) {
		courseIntroduceDao.update(courseIntroduceDb);
	}
}
