/*
 * Abstract RoomDatabase with one accessor for the lesson DAO and one for the test DAO;
 * AppDatabase_Impl supplies the tables, schema checks and lazily built instances.
 */
package com.fz.module.maincourse.data.source.local;

import androidx.room.RoomDatabase;

import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDao;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract MainCourseLessonDao getMainCourseLessonDao();
    public abstract MainCourseTestDao getMainCourseTestDao();
}
