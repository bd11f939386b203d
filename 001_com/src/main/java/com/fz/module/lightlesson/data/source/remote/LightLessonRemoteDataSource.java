/*
 * Exposes the light-lesson remote requests through one shared object. Each interface method hands
 * its arguments unchanged to a LightLessonApi service and returns that service's Single as is. The
 * service is built from the NetService that the router injects into mNetService during
 * construction, so the instance from getInstance only works once that injection has succeeded.
 * Every method, getInstance included, first offers the call to Robust's PatchProxy; when an
 * installed patch reports isSupported, its result replaces the method body. No method validates,
 * caches or transforms data, so nulls, empty strings and out-of-range numbers reach the API
 * unchanged.
 */
package com.fz.module.lightlesson.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.entity.CourseReviewEntity;
import com.fz.module.lightlesson.data.entity.DubDataEntity;
import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.data.entity.ExpressEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;
import com.fz.module.lightlesson.data.entity.LessonDetailEntity;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;
import com.fz.module.lightlesson.data.entity.LessonResultEntity;
import com.fz.module.lightlesson.data.entity.LessonResultRecordEntity;
import com.fz.module.lightlesson.data.entity.LessonWorkDetailEntity;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import com.fz.module.lightlesson.data.entity.LevelUnitEntity;
import com.fz.module.lightlesson.data.entity.LightLessonPricePackageEntity;
import com.fz.module.lightlesson.data.entity.VideoStudyDataEntity;
import com.fz.module.lightlesson.data.entity.VolumeEntity;
import com.fz.module.lightlesson.data.entity.WarmDataEntity;
import com.fz.module.lightlesson.learnResult.data.ShowTipEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;
import com.fz.module.lightlesson.lessonGradeSetting.data.GradeConfigEntity;
import com.fz.module.lightlesson.lessonHome.data.CandyEntity;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.fz.module.lightlesson.lessonStudyProgress.bean.FZCourseProgress;
import com.fz.module.lightlesson.moreLightLessonList.MoreLightLessonCourse;
import com.fz.module.lightlesson.moreLightlesson.LightLessonCategory;
import com.fz.module.lightlesson.purchasedList.PurchasedLightCourse;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

public class LightLessonRemoteDataSource implements ILightLessonRemoteDataSource {

    /**
     * Not assigned anywhere in this class. While it holds no patch, each PatchProxy check reports
     * unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor from mNetService and used by every request method. It is never
     * reassigned afterwards.
     */
    private LightLessonApi api;
    /**
     * Created lazily by getInstance and never cleared here, so the injected NetService and the API
     * service are resolved only once.
     */
    private static LightLessonRemoteDataSource instance;

    /**
     * The companion injector writes this field directly, so it cannot be private. The injector
     * resolves it from the same path named here.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    /**
     * Private, so getInstance is the only way to obtain an instance. Injection has to come first:
     * the next step dereferences mNetService, which is null until the router fills it, and would
     * otherwise throw NullPointerException.
     */
    private LightLessonRemoteDataSource() {
        Router.getInstance().inject(this);
        api = mNetService.getService(LightLessonApi.class);
    }

    /**
     * Returns the shared instance, creating it on the first call; later calls return the same
     * object. If a patch supports this call, the patch's object is returned and the field is left
     * untouched.
     */
    public static LightLessonRemoteDataSource getInstance() {
        // The empty Object[] and Class[0] describe a method with no parameters. The true flag
        // marks a static method, which is why the receiver is null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 7903, new Class[0], LightLessonRemoteDataSource.class);
        if (proxy.isSupported) {
            return (LightLessonRemoteDataSource) proxy.result;
        }
        // Only the first call reaches the constructor, so any failure during injection or service
        // creation surfaces here.
        if (instance == null) {
            instance = new LightLessonRemoteDataSource();
        }
        return instance;
    }

    /**
     * Sends six values in the same order: userId, userlevel, userage, schoolId, isstudy,
     * vipstatus. The ints are boxed into the Object[] and described by int.class, so if the
     * signature changes, both PatchProxy arrays must change with it.
     */
    @Override
    public Single<Response<FZClassTaskEntity>> getCourseDetail(String userId, int userlevel, String userage, int schoolId, int isstudy, String vipstatus) {
        // Each Object[] slot pairs with the Class entry at the same index. Keep both arrays
        // aligned with the parameter list.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, userlevel, userage, schoolId, isstudy, vipstatus}, this, changeQuickRedirect, false, 7908, new Class[]{String.class, int.class, String.class, int.class, int.class, String.class}, Single.class);
        if (proxy.isSupported) {
            // The patch result is typed Object and cast back here. A patch returning something
            // other than a Single fails at this point with ClassCastException.
            return (Single<Response<FZClassTaskEntity>>) proxy.result;
        }
        // The API's Single is returned without subscribing, scheduling or error handling, so the
        // caller decides threading and handles failures.
        return api.getCourseDetail(userId, userlevel, userage, schoolId, isstudy, vipstatus);
    }

    /**
     * Fetches exercise data for one point of a course. point is a plain int forwarded with no
     * range check.
     */
    @Override
    public Single<Response<ExerciseDataEntity>> getUserChallenge(String courseId, String userId, int point) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, userId, point}, this, changeQuickRedirect, false, 7905, new Class[]{String.class, String.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<ExerciseDataEntity>>) proxy.result;
        }
        return api.getUserChallenge(courseId, userId, point);
    }

    /**
     * Takes the same three arguments as getUserChallenge. The two differ only in the API method
     * called and the entity type returned.
     */
    @Override
    public Single<Response<VideoStudyDataEntity>> getVideoStudyData(String courseId, String userId, int point) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, userId, point}, this, changeQuickRedirect, false, 7911, new Class[]{String.class, String.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<VideoStudyDataEntity>>) proxy.result;
        }
        return api.getVideoStudyData(courseId, userId, point);
    }

    /**
     * Fetches warm-up data for the same course, user and point triple. A point of 0 or below is
     * forwarded as is.
     */
    @Override
    public Single<Response<WarmDataEntity>> getWarmUpData(String courseId, String userId, int point) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, userId, point}, this, changeQuickRedirect, false, 7904, new Class[]{String.class, String.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<WarmDataEntity>>) proxy.result;
        }
        return api.getWarmUpData(courseId, userId, point);
    }

    /**
     * Looks up price packages by course alone, unlike getVipPackages, which also sends a user id.
     */
    @Override
    public Single<Response<List<LightLessonPricePackageEntity>>> getVipPackagesByCourse(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 7918, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<LightLessonPricePackageEntity>>>) proxy.result;
        }
        return api.getVipPackagesByCourse(courseId);
    }

    /**
     * The report id comes first and the user second, matching the order in the API call.
     */
    @Override
    public Single<Response<LessonResultEntity>> getClassReport(String reportId, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportId, userId}, this, changeQuickRedirect, false, 7910, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LessonResultEntity>>) proxy.result;
        }
        return api.getClassReport(reportId, userId);
    }

    /**
     * Returns a single LevelLessonEntity for the unit and user, not a list.
     */
    @Override
    public Single<Response<LevelLessonEntity>> getLevelLessons(String unitId, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId, userId}, this, changeQuickRedirect, false, 7926, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LevelLessonEntity>>) proxy.result;
        }
        return api.getLevelLessons(unitId, userId);
    }

    /**
     * Despite its name, this returns one LessonDetailEntity for a level id and user.
     */
    @Override
    public Single<Response<LessonDetailEntity>> getLessonList(String levelId, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levelId, userId}, this, changeQuickRedirect, false, 7907, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LessonDetailEntity>>) proxy.result;
        }
        return api.getLessonList(levelId, userId);
    }

    /**
     * Keyed by user id alone.
     */
    @Override
    public Single<Response<LessonCheckEntity>> checkCourse(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 7920, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LessonCheckEntity>>) proxy.result;
        }
        return api.checkCourse(userId);
    }

    /**
     * The list type comes straight from the API signature; nothing is sorted or filtered here.
     */
    @Override
    public Single<Response<List<FZCourseProgress>>> getCourseProgress(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 7909, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<FZCourseProgress>>>) proxy.result;
        }
        return api.getCourseProgress(userId);
    }

    /**
     * Calls api.getCategoryList. This is the only method here whose API call has a different name
     * from the interface method.
     */
    @Override
    public Single<Response<List<LightLessonCategory>>> getCourseCategories(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 7916, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<LightLessonCategory>>>) proxy.result;
        }
        return api.getCategoryList(userId);
    }

    /**
     * Sends the duration int without unit conversion. The raw Response carries no typed payload.
     */
    @Override
    public Single<Response> reportLearnTime(String unitId, String userId, int duration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId, userId, duration}, this, changeQuickRedirect, false, 7913, new Class[]{String.class, String.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.reportLearnTime(unitId, userId, duration);
    }

    /**
     * Paged request: a call of (id, 20, 2) sends count 20 and page 2 exactly. No defaults or
     * bounds are applied, so a count or page of 0 reaches the API as given.
     */
    @Override
    public Single<Response<List<PurchasedLightCourse>>> getPurchasedCourses(String id, int count, int page) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, count, page}, this, changeQuickRedirect, false, 7921, new Class[]{String.class, int.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<PurchasedLightCourse>>>) proxy.result;
        }
        return api.getPurchasedCourses(id, count, page);
    }

    /**
     * getLearnLevelsByAnswers returns the same list type but also sends the user's answers string.
     */
    @Override
    public Single<Response<List<LearnLevelEntity>>> getLearnLevels(String courseId, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, userId}, this, changeQuickRedirect, false, 7924, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<LearnLevelEntity>>>) proxy.result;
        }
        return api.getLearnLevels(courseId, userId);
    }

    /**
     * The order here is userId then id, the reverse of getGroupBookingList. Swapping them at a
     * call site still compiles, because both are Strings.
     */
    @Override
    public Single<Response<List<LightLessonPricePackageEntity>>> getVipPackages(String userId, String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, id}, this, changeQuickRedirect, false, 7919, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<LightLessonPricePackageEntity>>>) proxy.result;
        }
        return api.getVipPackages(userId, id);
    }

    /**
     * The content string is sent as given, with no trimming or empty check.
     */
    @Override
    public Single<Response> logComment(String id, String content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, content}, this, changeQuickRedirect, false, 7932, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.logComment(id, content);
    }

    /**
     * Keyed by user id only; the result type comes from the learn-result package.
     */
    @Override
    public Single<Response<ShowTipEntity>> getCouponTip(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 7940, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<ShowTipEntity>>) proxy.result;
        }
        return api.getCouponTip(userId);
    }

    /**
     * Fetches the grade configuration keyed by user id only.
     */
    @Override
    public Single<Response<GradeConfigEntity>> getGradeConfig(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 7943, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<GradeConfigEntity>>) proxy.result;
        }
        return api.getGradeConfig(userId);
    }

    /**
     * Keyed by user id only; the list is returned as the API delivers it.
     */
    @Override
    public Single<Response<List<VolumeEntity>>> getVolumes(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 7935, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<VolumeEntity>>>) proxy.result;
        }
        return api.getVolumes(userId);
    }

    /**
     * Returns one LessonResultRecordEntity for an id and user, not a list.
     */
    @Override
    public Single<Response<LessonResultRecordEntity>> getKnowledgePoints(String id, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, userId}, this, changeQuickRedirect, false, 7934, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LessonResultRecordEntity>>) proxy.result;
        }
        return api.getKnowledgePoints(id, userId);
    }

    /**
     * userId comes first and classId second here.
     */
    @Override
    public Single<Response<ShowOralEntity>> getOralShow(String userId, String classId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, classId}, this, changeQuickRedirect, false, 7937, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<ShowOralEntity>>) proxy.result;
        }
        return api.getOralShow(userId, classId);
    }

    /**
     * userId comes first and workClassId second, forwarded unchanged.
     */
    @Override
    public Single<Response<LessonMyWorkEntity>> getMyWorks(String userId, String workClassId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, workClassId}, this, changeQuickRedirect, false, 7928, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LessonMyWorkEntity>>) proxy.result;
        }
        return api.getMyWorks(userId, workClassId);
    }

    /**
     * items is a single String, so any set of results must be serialized by the caller before this
     * call.
     */
    @Override
    public Single<Response> reportExerciseResult(String levelUnitId, String userId, String items) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levelUnitId, userId, items}, this, changeQuickRedirect, false, 7914, new Class[]{String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.reportExerciseResult(levelUnitId, userId, items);
    }

    /**
     * Looks up one group by teamId alone; no user id is sent.
     */
    @Override
    public Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(String teamId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{teamId}, this, changeQuickRedirect, false, 7923, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<GroupBookingDetailEntity>>) proxy.result;
        }
        return api.getGroupBookingDetail(teamId);
    }

    /**
     * Same as getLearnLevels plus the answers string, which is forwarded without parsing.
     */
    @Override
    public Single<Response<List<LearnLevelEntity>>> getLearnLevelsByAnswers(String courseId, String userId, String answers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, userId, answers}, this, changeQuickRedirect, false, 7925, new Class[]{String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<LearnLevelEntity>>>) proxy.result;
        }
        return api.getLearnLevelsByAnswers(courseId, userId, answers);
    }

    /**
     * Keyed by workId alone.
     */
    @Override
    public Single<Response<LessonWorkDetailEntity>> getWorkDetail(String workId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{workId}, this, changeQuickRedirect, false, 7930, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LessonWorkDetailEntity>>) proxy.result;
        }
        return api.getWorkDetail(workId);
    }

    /**
     * Forwards seven values in order. level is the only String among the trailing values;
     * isHighest, spoken and study are ints sent unchanged.
     */
    @Override
    public Single<Response> reportDubResult(String levelUnitId, String userId, int userScore, int isHighest, String level, int spoken, int study) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levelUnitId, userId, userScore, isHighest, level, spoken, study}, this, changeQuickRedirect, false, 7915, new Class[]{String.class, String.class, int.class, int.class, String.class, int.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.reportDubResult(levelUnitId, userId, userScore, isHighest, level, spoken, study);
    }

    /**
     * Takes no arguments, so PatchProxy gets an empty Object[] and Class[0].
     */
    @Override
    public Single<Response<ExpressEntity>> getExpressInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7938, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single<Response<ExpressEntity>>) proxy.result;
        }
        return api.getExpressInfo();
    }

    /**
     * userId comes before levelUnitId here, whereas the report methods take levelUnitId first.
     */
    @Override
    public Single<Response<DubDataEntity>> getDubData(String userId, String levelUnitId, int isStudy) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, levelUnitId, isStudy}, this, changeQuickRedirect, false, 7912, new Class[]{String.class, String.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<DubDataEntity>>) proxy.result;
        }
        return api.getDubData(userId, levelUnitId, isStudy);
    }

    /**
     * small and grade are plain ints passed straight through with no mapping.
     */
    @Override
    public Single<Response<List<MoreLightLessonCourse>>> getCourseList(String userId, int small, int grade) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, small, grade}, this, changeQuickRedirect, false, 7917, new Class[]{String.class, int.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<MoreLightLessonCourse>>>) proxy.result;
        }
        return api.getCourseList(userId, small, grade);
    }

    /**
     * The level id comes first and the user id second, matching getLessonList.
     */
    @Override
    public Single<Response<LevelUnitEntity>> getLevelUnits(String levelId, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levelId, userId}, this, changeQuickRedirect, false, 7939, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<LevelUnitEntity>>) proxy.result;
        }
        return api.getLevelUnits(levelId, userId);
    }

    /**
     * The id comes first and the user id second, forwarded unchanged.
     */
    @Override
    public Single<Response<CourseReviewEntity>> getCourseReview(String id, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, userId}, this, changeQuickRedirect, false, 7936, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<CourseReviewEntity>>) proxy.result;
        }
        return api.getCourseReview(id, userId);
    }

    /**
     * The order is id then userId, the reverse of getVipPackages.
     */
    @Override
    public Single<Response<List<GroupBookingEntity>>> getGroupBookingList(String id, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, userId}, this, changeQuickRedirect, false, 7922, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<GroupBookingEntity>>>) proxy.result;
        }
        return api.getGroupBookingList(id, userId);
    }

    /**
     * num is passed as a String, so any numeric formatting happens at the call site.
     */
    @Override
    public Single<Response> saveConfig(String unitId, String userId, String num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId, userId, num}, this, changeQuickRedirect, false, 7944, new Class[]{String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.saveConfig(unitId, userId, num);
    }

    /**
     * The widest request, with eight values: userId, classId and lesscode are Strings and the rest
     * are ints. All eight appear in the same order in the Object[], the Class[] and the API call.
     */
    @Override
    public Single<Response<List<LessonWorkWallEntity>>> getWorkWallList(String userId, String classId, int type, int origin, int schoolId, String lesscode, int ppushare, int isstudy) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, classId, type, origin, schoolId, lesscode, ppushare, isstudy}, this, changeQuickRedirect, false, 7929, new Class[]{String.class, String.class, int.class, int.class, int.class, String.class, int.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response<List<LessonWorkWallEntity>>>) proxy.result;
        }
        return api.getWorkWallList(userId, classId, type, origin, schoolId, lesscode, ppushare, isstudy);
    }

    /**
     * userId is an int here, while every other method that takes a user id takes a String. Callers
     * holding a String id must convert it first.
     */
    @Override
    public Single<Response> supportWorks(String id, int userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, userId}, this, changeQuickRedirect, false, 7931, new Class[]{String.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.supportWorks(id, userId);
    }

    /**
     * Sends username along with userId and the content. None of them is checked for null or empty
     * before reaching the API.
     */
    @Override
    public Single<Response> reportWorks(String id, String userId, String username, String content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, userId, username, content}, this, changeQuickRedirect, false, 7933, new Class[]{String.class, String.class, String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.reportWorks(id, userId, username, content);
    }

    /**
     * Takes no arguments, so no user id is supplied at this layer.
     */
    @Override
    public Single<Response<CandyEntity>> getTotalCandy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7941, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single<Response<CandyEntity>>) proxy.result;
        }
        return api.getTotalCandy();
    }

    /**
     * Forwards six values in order; the four trailing ints pointSpeed, isHighest, highestSpoken
     * and spokenSpeed are sent unchanged.
     */
    @Override
    public Single<Response> reportBasicResult(String levelUnitId, String userId, int pointSpeed, int isHighest, int highestSpoken, int spokenSpeed) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levelUnitId, userId, pointSpeed, isHighest, highestSpoken, spokenSpeed}, this, changeQuickRedirect, false, 7942, new Class[]{String.class, String.class, int.class, int.class, int.class, int.class}, Single.class);
        if (proxy.isSupported) {
            return (Single<Response>) proxy.result;
        }
        return api.reportBasicResult(levelUnitId, userId, pointSpeed, isHighest, highestSpoken, spokenSpeed);
    }
}
