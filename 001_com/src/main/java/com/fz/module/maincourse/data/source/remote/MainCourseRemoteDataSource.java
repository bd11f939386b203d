/*
 * Implements the remote half of the main-course data layer as a lazily created singleton that
 * forwards requests to a MainCourseApi proxy. That proxy is built from the NetService that ARouter
 * injects. Most methods pass their arguments straight to the matching api call and return the
 * resulting Single unchanged, so subscribing, threading and error handling stay with the caller.
 * The submission methods instead pack their arguments into a String map under the server's field
 * names. Every method first offers the call to Robust's PatchProxy, and the constructor must
 * inject mNetService before it can build the api.
 */
package com.fz.module.maincourse.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.fz.module.maincourse.lessonList.MainCourseLesson;
import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.fz.module.maincourse.moreMainCourse.MainCourseCategory;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.prepare.MainLessonCheckEntity;
import com.fz.module.maincourse.purchasedList.PurchasedMainCourse;
import com.fz.module.maincourse.wrongBook.WrongBook;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCourseRemoteDataSource implements IMainCourseRemoteDataSource {
    /**
     * Each method passes this to PatchProxy.proxy, which decides whether a loaded patch runs
     * instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Service proxy returned by NetService.getService in the constructor; every request method
     * dereferences it, so it must be set before any call.
     */
    private MainCourseApi api;
    /**
     * The shared instance, created by the first getInstance call and never reset by this class.
     */
    private static MainCourseRemoteDataSource instance;

    /**
     * Assigned directly by the ISyringe injector in this package, so the field must stay
     * accessible from that class and its route string must match the injector's build path.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    /**
     * Returns the shared instance and constructs it only on the first call, so the injection and
     * api lookup happen once.
     */
    public static MainCourseRemoteDataSource getInstance() {
        // If a patch covers this static method, its result is returned in place of the singleton
        // lookup below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11347, new Class[0], MainCourseRemoteDataSource.class);
        if (proxy.isSupported) {
            return (MainCourseRemoteDataSource) proxy.result;
        }
        if (instance == null) {
            instance = new MainCourseRemoteDataSource();
        }
        return instance;
    }

    /**
     * Private, so instances come only through getInstance. mNetService is set only by injection,
     * so the inject call must run before getService dereferences the field; otherwise the next
     * line throws a NullPointerException.
     */
    private MainCourseRemoteDataSource() {
        Router.getInstance().inject(this);
        api = mNetService.getService(MainCourseApi.class);
    }

    /**
     * page and pageSize go to the api unchanged, with no range check here.
     */
    @Override
    public Single<Response<List<MainCourse>>> getMainCourses(int page, int pageSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{page, pageSize}, this, changeQuickRedirect, false, 11348, new Class[]{Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMainCourses(page, pageSize);
    }

    /**
     * courseId is forwarded as is; a null id is not rejected on this side.
     */
    @Override
    public Single<Response<LessonDetail>> getLessonDetail(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 11350, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getLessonDetail(courseId);
    }

    /**
     * Forwards courseId to the api's checkMainCourse and returns its Single without inspecting the
     * entity.
     */
    @Override
    public Single<Response<MainLessonCheckEntity>> checkMainCourse(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 11376, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.checkMainCourse(courseId);
    }

    /**
     * Both ids are Strings, so they must stay in the order the api declares: course id first, then
     * unit id.
     */
    @Override
    public Single<Response<List<MainCourseLesson>>> getMainCourseLessons(String courseId, String unitId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, unitId}, this, changeQuickRedirect, false, 11349, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMainCourseLessons(courseId, unitId);
    }

    /**
     * learnStatus is passed as a string filter next to the paging pair; its allowed values are not
     * checked here.
     */
    @Override
    public Single<Response<List<PurchasedMainCourse>>> getPurchasedCourses(int page, int pageSize, String learnStatus) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{page, pageSize, learnStatus}, this, changeQuickRedirect, false, 11355, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getPurchasedCourses(page, pageSize, learnStatus);
    }

    /**
     * Builds a form map for submitLessonExercise. The boolean is inverted into the type field:
     * isWrong true sends "0" and false sends "1".
     */
    @Override
    public Single<Response> submitLessonAnswer(String mainCourseId, String lessonId, String answers, boolean isWrong) {
        // Robust receives the boolean as a byte, 1 for true and 0 for false, while the declared
        // parameter type stays boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mainCourseId, lessonId, answers, Byte.valueOf(isWrong ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11357, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // HashMap accepts null values, so a null id or answers string is passed on in the map
        // rather than rejected here.
        Map<String, String> param = new HashMap<>();
        param.put("main_course_id", mainCourseId);
        param.put("lesson_id", lessonId);
        // answers is stored unchanged under exercises; any encoding of the answer list has to be
        // done by the caller.
        param.put("exercises", answers);
        // Concatenating with the empty string turns the int into text, giving exactly "0" or "1".
        param.put("type", "" + (isWrong ? 0 : 1));
        return api.submitLessonExercise(param);
    }

    /**
     * Posts only the two ids, as main_course_id and lesson_id, to the api's reportPlayFinished.
     */
    @Override
    public Single<Response> submitLessonCheck(String mainCourseId, String lessonId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mainCourseId, lessonId}, this, changeQuickRedirect, false, 11358, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        Map<String, String> param = new HashMap<>();
        param.put("main_course_id", mainCourseId);
        param.put("lesson_id", lessonId);
        return api.reportPlayFinished(param);
    }

    /**
     * Sends the ids plus the training time to reportLessonTime.
     */
    @Override
    public Single<Response> submitLessonResult(String mainCourseId, String lessonId, int trainTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mainCourseId, lessonId, new Integer(trainTime)}, this, changeQuickRedirect, false, 11359, new Class[]{String.class, String.class, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        Map<String, String> param = new HashMap<>();
        param.put("main_course_id", mainCourseId);
        param.put("lesson_id", lessonId);
        // trainTime becomes a decimal string, so 95 is sent as train_time "95"; zero and negative
        // values pass through unchanged.
        param.put("train_time", "" + trainTime);
        return api.reportLessonTime(param);
    }

    /**
     * The parameter named answers is sent under lesson_schedules to reportPureVideoUnit, keyed by
     * course and unit rather than by lesson.
     */
    @Override
    public Single<Response> submitLessonData(String mainCourseId, String unitId, String answers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mainCourseId, unitId, answers}, this, changeQuickRedirect, false, 11360, new Class[]{String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        Map<String, String> param = new HashMap<>();
        param.put("main_course_id", mainCourseId);
        param.put("unit_id", unitId);
        param.put("lesson_schedules", answers);
        return api.reportPureVideoUnit(param);
    }

    /**
     * Both ids are Strings, so swapping them still compiles; courseId must come first, then
     * mainCourseId.
     */
    @Override
    public Single<Response<MainCoursePoster>> getLessonPoster(String courseId, String mainCourseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, mainCourseId}, this, changeQuickRedirect, false, 11361, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getLessonPoster(courseId, mainCourseId);
    }


    /**
     * Returns the list that the api's getWrongBooks gives for this lessonId.
     */
    @Override
    public Single<Response<List<WrongBook>>> getWrongBooks(String lessonId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lessonId}, this, changeQuickRedirect, false, 11362, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getWrongBooks(lessonId);
    }

    /**
     * Sends the record id to moveErrorRecord; no local list is changed here, so callers refresh
     * their own view.
     */
    @Override
    public Single<Response> moveErrorRecord(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11363, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.moveErrorRecord(id);
    }

    /**
     * Category list for one course id, forwarded unchanged.
     */
    @Override
    public Single<Response<List<MainCourseCategory>>> getMainCourseCategories(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 11364, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMainCourseCategories(courseId);
    }

    /**
     * All four ints are forwarded positionally after courseId, so transposing categoryLessonId and
     * courseStatus would compile without warning.
     */
    @Override
    public Single<Response<List<MoreMainCourse>>> getMoreMainCourses(String courseId, int page, int pageSize, int categoryLessonId, int courseStatus) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, new Integer(page), new Integer(pageSize), new Integer(categoryLessonId), new Integer(courseStatus)}, this, changeQuickRedirect, false, 11365, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMoreMainCourses(courseId, page, pageSize, categoryLessonId, courseStatus);
    }

    /**
     * The keyword goes to the api as given; empty or null keywords are not filtered out here.
     */
    @Override
    public Single<Response<List<MoreMainCourse>>> searchMainCourses(String keyword, int page, int pageSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword, new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 11367, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.searchMainCourses(keyword, page, pageSize);
    }

    /**
     * Detail of one course, fetched by courseId and returned unchanged.
     */
    @Override
    public Single<Response<MainCourseDetail>> getMainCourseDetail(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 11354, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMainCourseDetail(courseId);
    }

    /**
     * Builds a one-entry map and posts it to reportPlayLesson; nothing besides main_course_id is
     * sent and nothing is removed locally.
     */
    @Override
    public Single<Response> clearMainCourseItem(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11356, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        Map<String, String> param = new HashMap<>();
        param.put("main_course_id", id);
        return api.reportPlayLesson(param);
    }

    /**
     * Calls addLearnPlan with the fixed type "main_course" and the item id; that endpoint, not the
     * method name, determines what the server records.
     */
    @Override
    public Single<Response> removeMainCourseItem(String itemId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 11378, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.addLearnPlan("main_course", itemId);
    }

    /**
     * Home page entity for the given id, returned as the api gives it.
     */
    @Override
    public Single<Response<MainCourseHomeEntity>> getMainCourseHome(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11369, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMainCourseHome(id);
    }

    /**
     * The three ints and two strings go through positionally; comment, lessonSpeed and
     * practicalSatisfaction are not range-checked here.
     */
    @Override
    public Single<Response> submitFeedback(String id, String lessonId, int comment, int lessonSpeed, int practicalSatisfaction, String message, String note) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, lessonId, new Integer(comment), new Integer(lessonSpeed), new Integer(practicalSatisfaction), message, note}, this, changeQuickRedirect, false, 11372, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.submitFeedback(id, lessonId, comment, lessonSpeed, practicalSatisfaction, message, note);
    }

    /**
     * type comes before the paging pair and is forwarded as a plain string.
     */
    @Override
    public Single<Response<List<MyMainCourseEntity>>> getMyMainCourses(String type, int  page, int pageSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 11366, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMyMainCourses(type, page, pageSize);
    }

    /**
     * Package list for one mainCourseId, forwarded unchanged.
     */
    @Override
    public Single<Response<List<MainCoursePackageEntity>>> getCoursePackages(String mainCourseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mainCourseId}, this, changeQuickRedirect, false, 11368, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getCoursePackages(mainCourseId);
    }

    /**
     * Takes no arguments, so the Robust check gets an empty argument and type array.
     */
    @Override
    public Single<Response<List<MyGroupBookingEntity>>> getMyGroupBookings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11374, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getMyGroupBookings();
    }

    /**
     * The course id and lesson id are forwarded in this order to getGroupBookings.
     */
    @Override
    public Single<Response<List<GroupBookingEntity>>> getGroupBookings(String mainCourseId, String lessonId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mainCourseId, lessonId}, this, changeQuickRedirect, false, 11373, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getGroupBookings(mainCourseId, lessonId);
    }

    /**
     * Detail of one group booking by id.
     */
    @Override
    public Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 11375, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getGroupBookingDetail(id);
    }

    /**
     * Question data for the given lessonId, returned as the api gives it.
     */
    @Override
    public Single<Response<VideoQuestionEntity>> getVideoQuestion(String lessonId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lessonId}, this, changeQuickRedirect, false, 11370, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getVideoQuestion(lessonId);
    }

    /**
     * recodeId is forwarded unchanged to getRecordAnswers.
     */
    @Override
    public Single<Response<List<RecordAnswerEntity>>> getRecordAnswers(String recodeId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recodeId}, this, changeQuickRedirect, false, 11371, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.getRecordAnswers(recodeId);
    }

    /**
     * Forwards course and group ids to joinCommunity and returns the untyped Response, so no
     * payload type is declared for the result.
     */
    @Override
    public Single<Response> joinCommunity(String courseId, String groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, groupId}, this, changeQuickRedirect, false, 11377, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        return api.joinCommunity(courseId, groupId);
    }
}
