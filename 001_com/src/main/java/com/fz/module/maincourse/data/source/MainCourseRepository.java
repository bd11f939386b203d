/*
 * Single access point for main-course data. It implements both the remote and local data-source
 * interfaces and forwards each call to one of the two sources given when the instance is first
 * built. Methods that return an RxJava Single go to remoteSource; the lesson and test record
 * methods and the view-report methods go to localSource. The repository adds no caching, merging
 * or threading of its own. Before delegating, each public method asks Robust's PatchProxy whether
 * a patch handles it; if so it returns the patch result, or for void methods returns without
 * calling the source.
 */
package com.fz.module.maincourse.data.source;

import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.courseList.MainCourse;
import com.fz.module.maincourse.coursePoster.MainCoursePoster;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;
import com.fz.module.maincourse.data.entity.MainCourseHomeEntity;
import com.fz.module.maincourse.data.entity.MainCoursePackageEntity;
import com.fz.module.maincourse.data.entity.MyGroupBookingEntity;
import com.fz.module.maincourse.data.entity.MyMainCourseEntity;
import com.fz.module.maincourse.data.entity.RecordAnswerEntity;
import com.fz.module.maincourse.data.entity.VideoQuestionEntity;
import com.fz.module.maincourse.data.source.local.IMainCourseLocalDataSource;
import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDb;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDb;
import com.fz.module.maincourse.data.source.remote.IMainCourseRemoteDataSource;
import com.fz.module.maincourse.lessonList.MainCourseLesson;
import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.fz.module.maincourse.moreMainCourse.MainCourseCategory;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.prepare.MainLessonCheckEntity;
import com.fz.module.maincourse.purchasedList.PurchasedMainCourse;
import com.fz.module.maincourse.wrongBook.WrongBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

public class MainCourseRepository implements IMainCourseRemoteDataSource, IMainCourseLocalDataSource {
    /**
     * Robust patch slot passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide instance, created on the first getInstance call.
     */
    private static MainCourseRepository instance;

    /**
     * Receives every call that returns a Single.
     */
    private final IMainCourseRemoteDataSource remoteSource;
    /**
     * Receives the lesson, test and view-report record calls.
     */
    private final IMainCourseLocalDataSource localSource;

    /**
     * Private, so instances come only from getInstance. Both sources are stored as given, without
     * a null check.
     */
    private MainCourseRepository(IMainCourseRemoteDataSource remoteSource, IMainCourseLocalDataSource localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    /**
     * Builds the instance on the first call only. Later calls return that same instance and ignore
     * their arguments, so the sources cannot be swapped afterwards. Null sources passed on the
     * first call make delegation throw NullPointerException later, unless a patch handles the
     * call.
     */
    public static MainCourseRepository getInstance(IMainCourseRemoteDataSource remoteSource, IMainCourseLocalDataSource localSource) {
        // The method is static, so the receiver passed is null and the static flag is true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{remoteSource, localSource}, null, changeQuickRedirect, true, 11264, new Class[]{IMainCourseRemoteDataSource.class, IMainCourseLocalDataSource.class}, MainCourseRepository.class);
        if (proxy.isSupported) {
            return (MainCourseRepository) proxy.result;
        }
        if (instance == null) {
            instance = new MainCourseRepository(remoteSource, localSource);
        }
        return instance;
    }

    @Override
    public Single<Response<List<MainCourse>>> getMainCourses(int current, int pageSize) {
        // Primitives are boxed for the Object[] arguments, while the Class[] lists them as
        // Integer.TYPE, so the patch lookup sees the int signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(current), new Integer(pageSize)}, this, changeQuickRedirect, false, 11265, new Class[]{Integer.TYPE, Integer.TYPE}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getMainCourses(current, pageSize);
    }

    @Override
    public Single<Response<List<MainCourseLesson>>> getMainCourseLessons(String id, String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, uid}, this, changeQuickRedirect, false, 11266, new Class[]{String.class, String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getMainCourseLessons(id, uid);
    }

    @Override
    public Single<Response<LessonDetail>> getLessonDetail(String id) {
        // A patch result is cast to a raw Single, so a patch that returns anything else makes this
        // cast throw ClassCastException.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11267, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getLessonDetail(id);
    }

    @Override
    public Single<Response<MainCoursePoster>> getLessonPoster(String id, String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, uid}, this, changeQuickRedirect, false, 11278, new Class[]{String.class, String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getLessonPoster(id, uid);
    }

    @Override
    public Single<Response<List<WrongBook>>> getWrongBooks(String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 11279, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getWrongBooks(uid);
    }

    @Override
    public Single<Response<List<PurchasedMainCourse>>> getPurchasedCourses(int page, int pageSize, String noSend) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), noSend}, this, changeQuickRedirect, false, 11272, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getPurchasedCourses(page, pageSize, noSend);
    }

    @Override
    public Single<Response<MainCourseDetail>> getMainCourseDetail(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11271, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getMainCourseDetail(id);
    }

    @Override
    public Single<Response> submitLessonCheck(String lesson_package_id, String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lesson_package_id, uid}, this, changeQuickRedirect, false, 11275, new Class[]{String.class, String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.submitLessonCheck(lesson_package_id, uid);
    }

    @Override
    public Single<Response<List<MainCoursePackageEntity>>> getCoursePackages(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11285, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getCoursePackages(id);
    }

    @Override
    public Single<Response<List<MainCourseCategory>>> getMainCourseCategories(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11281, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getMainCourseCategories(id);
    }

    @Override
    public Single<Response<MainCourseHomeEntity>> getMainCourseHome(String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 11286, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getMainCourseHome(uid);
    }

    @Override
    public Single<Response> moveErrorRecord(String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 11280, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.moveErrorRecord(uid);
    }

    @Override
    public Single<Response<VideoQuestionEntity>> getVideoQuestion(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11287, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getVideoQuestion(id);
    }

    @Override
    public Single<Response<List<RecordAnswerEntity>>> getRecordAnswers(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11288, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.getRecordAnswers(id);
    }

    @Override
    public Single<Response<MainLessonCheckEntity>> checkMainCourse(String mainCourseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mainCourseId}, this, changeQuickRedirect, false, 11293, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.checkMainCourse(mainCourseId);
    }

    @Override
    public Single<Response> removeMainCourseItem(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11303, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.removeMainCourseItem(id);
    }

    @Override
    public Single<Response> clearMainCourseItem(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11273, new Class[]{String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.clearMainCourseItem(id);
    }


    @Override
    public Single<Response> submitFeedback(String id,
                                           String uid,
                                           int rating,
                                           int difficulty,
                                           int satisfaction,
                                           String content,
                                           String lessonIdList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, uid, rating, difficulty, satisfaction, content, lessonIdList}, this, changeQuickRedirect, false, 11289, new Class[]{String.class, String.class, int.class, int.class, int.class, String.class, String.class}, Single.class);
        // The patch result is cast to Single<Response> without a check; the generic type is not
        // verified at runtime.
        if (result.isSupported) {
            return (Single<Response>) result.result;
        }
        return remoteSource.submitFeedback(id, uid, rating, difficulty, satisfaction, content, lessonIdList);
    }

    @Override
    public Single<Response<List<GroupBookingEntity>>> getGroupBookings(String status, String provide) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status, provide}, this, changeQuickRedirect, false, 11290, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single<Response<List<GroupBookingEntity>>>) result.result;
        }
        return remoteSource.getGroupBookings(status, provide);
    }


    @Override
    public Single<Response<List<MyGroupBookingEntity>>> getMyGroupBookings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11291, new Class[]{}, Single.class);
        if (result.isSupported) {
            return (Single<Response<List<MyGroupBookingEntity>>>) result.result;
        }
        return remoteSource.getMyGroupBookings();
    }

    @Override
    public Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(String status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 11292, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single<Response<GroupBookingDetailEntity>>) result.result;
        }
        return remoteSource.getGroupBookingDetail(status);
    }

    @Override
    public Single<Response<List<MyMainCourseEntity>>> getMyMainCourses(String uid, int current, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, current, pageSize}, this, changeQuickRedirect, false, 11283, new Class[]{String.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single<Response<List<MyMainCourseEntity>>>) result.result;
        }

        return remoteSource.getMyMainCourses(uid, current, pageSize);
    }

    @Override
    public Single<Response<List<MoreMainCourse>>> getMoreMainCourses(String moduleId, int grade, int segmentType, int current, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{moduleId, grade, segmentType, current, pageSize}, this, changeQuickRedirect, false, 11282, new Class[]{String.class, int.class, int.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single<Response<List<MoreMainCourse>>>) result.result;
        }
        return remoteSource.getMoreMainCourses(moduleId, grade, segmentType, current, pageSize);
    }

    @Override
    public Single<Response<List<MoreMainCourse>>> searchMainCourses(String keyWords, int current, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyWords, current, pageSize}, this, changeQuickRedirect, false, 11284, new Class[]{String.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single<Response<List<MoreMainCourse>>>) result.result;
        }
        return remoteSource.searchMainCourses(keyWords, current, pageSize);
    }

    @Override
    public Single<Response> joinCommunity(String uid, String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, pid}, this, changeQuickRedirect, false, 11294, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single<Response>) result.result;
        }
        return remoteSource.joinCommunity(uid, pid);
    }

    @Override
    public long getViewReport(String uid, String lesson_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, lesson_id}, this, changeQuickRedirect, false, 11302, new Class[]{String.class, String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return localSource.getViewReport(uid, lesson_id);
    }

    @Override
    public MainCourseLessonDb queryLesson(String uid, String main_course_id, String unit_id, String lesson_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, main_course_id, unit_id, lesson_id}, this, changeQuickRedirect, false, 11295, new Class[]{String.class, String.class, String.class, String.class}, MainCourseLessonDb.class);
        return proxy.isSupported ? (MainCourseLessonDb) proxy.result : localSource.queryLesson(uid, main_course_id, unit_id, lesson_id);
    }

    @Override
    public void insertLesson(MainCourseLessonDb lesson) {
        if (PatchProxy.proxy(new Object[]{lesson}, this, changeQuickRedirect, false, 11297, new Class[]{MainCourseLessonDb.class}, Void.TYPE).isSupported) {
            return;
        }
        localSource.insertLesson(lesson);
    }

    @Override
    public void updateLesson(MainCourseLessonDb lesson) {
        if (PatchProxy.proxy(new Object[]{lesson}, this, changeQuickRedirect, false, 11296, new Class[]{MainCourseLessonDb.class}, Void.TYPE).isSupported) {
            return;
        }
        localSource.updateLesson(lesson);
    }

    @Override
    public MainCourseTestDb queryTest(String uid, String main_course_id, String unit_id, String lesson_id, String test_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, main_course_id, unit_id, lesson_id, test_id}, this, changeQuickRedirect, false, 11298, new Class[]{String.class, String.class, String.class, String.class, String.class}, MainCourseTestDb.class);
        return proxy.isSupported ? (MainCourseTestDb) proxy.result : localSource.queryTest(uid, main_course_id, unit_id, lesson_id, test_id);
    }

    @Override
    public void insertTest(MainCourseTestDb test) {
        if (PatchProxy.proxy(new Object[]{test}, this, changeQuickRedirect, false, 11300, new Class[]{MainCourseTestDb.class}, Void.TYPE).isSupported) {
            return;
        }
        localSource.insertTest(test);
    }

    @Override
    public void updateTest(MainCourseTestDb test) {
        if (PatchProxy.proxy(new Object[]{test}, this, changeQuickRedirect, false, 11299, new Class[]{MainCourseTestDb.class}, Void.TYPE).isSupported) {
            return;
        }
        localSource.updateTest(test);
    }

    @Override
    public void saveViewReport(String uid, long playPosition, String lesson_id) {
        if (PatchProxy.proxy(new Object[]{uid, new Long(playPosition), lesson_id}, this, changeQuickRedirect, false, 11301, new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        localSource.saveViewReport(uid, playPosition, lesson_id);
    }

    @Override
    public Single<Response> submitLessonAnswer(String uid, String id, String questionId, boolean success) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, id, questionId, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11274, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.submitLessonAnswer(uid, id, questionId, success);
    }

    @Override
    public Single<Response> submitLessonResult(String uid, String id, int correct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, id, new Integer(correct)}, this, changeQuickRedirect, false, 11276, new Class[]{String.class, String.class, Integer.TYPE}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.submitLessonResult(uid, id, correct);
    }

    @Override
    public Single<Response> submitLessonData(String uid, String id, String repId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, id, repId}, this, changeQuickRedirect, false, 11277, new Class[]{String.class, String.class, String.class}, Single.class);
        return proxy.isSupported ? (Single) proxy.result : remoteSource.submitLessonData(uid, id, repId);
    }
}
