/*
 * Declares the Room database for lesson progress, giving one DAO per table: exercise results,
 * lesson details and course introductions. AppDatabase_Impl supplies the concrete subclass that
 * builds each DAO.
 */
package com.fz.module.lightlesson.data.source.local;

import androidx.room.RoomDatabase;

import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDao;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDao;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract LightLessonExerciseDao getLightLessonExerciseDao();

    public abstract LightLessonDetailDao getLightLessonDetailDao();

    public abstract CourseIntroduceDao getCourseIntroduceDao();
}
