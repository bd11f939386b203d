/*
 * Process-wide singleton that forwards lesson and test reads and writes to two Room DAOs, and
 * view-report values to MainCourseSp's shared preferences. No DAO is created here: setDaos must
 * run before any lesson or test call, or those calls reach null fields, while the view-report
 * methods need only MainCourseSp.init. Both update methods and both insert methods end in the same
 * DAO insert.
 */
package com.fz.module.maincourse.data.source.local;

import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDao;
import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDb;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDao;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDb;

public class MainCourseLocalDataSource implements IMainCourseLocalDataSource {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static MainCourseLocalDataSource instance;
    private MainCourseTestDao mainCourseTestDao;
    private MainCourseLessonDao mainCourseLessonDao;

    private MainCourseLocalDataSource() {

    }

    public static MainCourseLocalDataSource getInstance() {
        if (instance == null) {
            instance = new MainCourseLocalDataSource();
        }
        return instance;
    }


    @Override
    public void updateLesson(MainCourseLessonDb module) {
        // Delegates to the DAO's insert, which replaces the row with the same id or adds a new one.
        mainCourseLessonDao.insert(module);
    }

    /**
     * Replaces both DAOs at once; calling it again sends every later lesson and test call to the
     * new pair.
     */
    public void setDaos(MainCourseLessonDao mainCourseLessonDao, MainCourseTestDao mainCourseTestDao) {
        this.mainCourseLessonDao = mainCourseLessonDao;
        this.mainCourseTestDao = mainCourseTestDao;
    }

    @Override
    public MainCourseLessonDb queryLesson(String uid, String mainCourseId, String unitId, String lessonId) {
        // Passes the four keys straight to the DAO and returns its result unchanged, including any
        // null.
        return mainCourseLessonDao.find(uid, mainCourseId, unitId, lessonId);
    }

    @Override
    public void updateTest(MainCourseTestDb module) {
        // The same DAO insert that insertTest uses, so updating and inserting a test behave alike.
        mainCourseTestDao.insert(module);
    }

    @Override
    public MainCourseTestDb queryTest(String uid, String mainCourseId, String unitId,
                                      String lessonId, String testId) {
        return mainCourseTestDao.find(uid, mainCourseId, unitId, lessonId, testId);
    }

    @Override
    public void insertLesson(MainCourseLessonDb module) {
        // Also the DAO's insert: a lesson with no row yet has id 0, which the DAO's update would
        // match to no row.
        mainCourseLessonDao.insert(module);
    }

    @Override
    public void insertTest(MainCourseTestDb module) {
        mainCourseTestDao.insert(module);
    }

    @Override
    public void saveViewReport(String unitId, long viewReport, String uid) {
        // Stored under a key built from uid and then unitId, so each user keeps a separate value
        // for each unit.
        MainCourseSp.getInstance().saveViewReport(unitId, viewReport, uid);
    }

    @Override
    public long getViewReport(String unitId, String uid) {
        // Returns 0 when nothing has been saved for this unit and user.
        return MainCourseSp.getInstance().getViewReport(unitId, uid);
    }
}
