/*
 * Gives the light-lesson screens one object for every course, exercise, report and purchase query,
 * so they never need to know which store answers it. One shared instance holds a remote source and
 * a local source. Each network query forwards its arguments unchanged to the remote source and
 * hands back the Single it returns. The database reads and writes forward to the local source and
 * return or finish synchronously. The class keeps no cache or state besides these two references,
 * so the first getInstance call fixes which sources all later queries use.
 */
package com.fz.module.lightlesson.data.source;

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
import com.fz.module.lightlesson.data.source.local.ILightLessonLocalDataSource;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDb;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDb;
import com.fz.module.lightlesson.data.source.remote.ILightLessonRemoteDataSource;
import com.fz.module.lightlesson.learnResult.data.ShowTipEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;
import com.fz.module.lightlesson.lessonGradeSetting.data.GradeConfigEntity;
import com.fz.module.lightlesson.lessonHome.data.CandyEntity;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.fz.module.lightlesson.lessonStudyProgress.bean.FZCourseProgress;
import com.fz.module.lightlesson.moreLightLessonList.MoreLightLessonCourse;
import com.fz.module.lightlesson.moreLightlesson.LightLessonCategory;
import com.fz.module.lightlesson.purchasedList.PurchasedLightCourse;

import io.reactivex.Single;

import java.util.List;

/**
 * Implementing both source interfaces lets callers use it wherever either kind of source is
 * expected; a method added to either interface needs a forwarding method here, or this
 * non-abstract class stops compiling.
 */
public class LightLessonRepository implements ILightLessonRemoteDataSource, ILightLessonLocalDataSource {
    /**
     * Lazily created shared instance; it stays null until the first getInstance call and is never
     * replaced after that.
     */
    private static LightLessonRepository instance;
    /**
     * Receives every Single-returning network query; it is final, so it cannot be swapped after
     * construction.
     */
    private final ILightLessonRemoteDataSource remoteDataSource;
    /**
     * Receives the CourseIntroduceDb, LightLessonDetailDb and LightLessonExerciseDb reads and
     * writes.
     */
    private final ILightLessonLocalDataSource localDataSource;

    /**
     * Private, so getInstance is the only way to obtain a repository, and it keeps one shared
     * instance.
     */
    private LightLessonRepository(ILightLessonRemoteDataSource remoteDataSource, ILightLessonLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    /**
     * Only the arguments of the first call are used: if it is first called with sources A and B
     * and later with C and D, the second call returns the existing repository still backed by A
     * and B, and C and D are ignored.
     */
    public static LightLessonRepository getInstance(ILightLessonRemoteDataSource remoteDataSource, ILightLessonLocalDataSource localDataSource) {
        // The check-and-create step runs only while the field is null; after that the stored
        // instance is returned directly.
        if (instance == null) {
            instance = new LightLessonRepository(remoteDataSource, localDataSource);
        }
        return instance;
    }

    /**
     * Each remote method passes its arguments straight through and returns the remote source's
     * Single as is, with no scheduler, retry, mapping or error handling added, so subscribing,
     * threading and failure handling are left to the caller and the remote source.
     */
    @Override
    public Single<Response<GradeConfigEntity>> getGradeConfig(String courseId) {
        return remoteDataSource.getGradeConfig(courseId);
    }

    @Override
    public Single<Response<ShowTipEntity>> getCouponTip(String orderId) {
        return remoteDataSource.getCouponTip(orderId);
    }

    @Override
    public Single<Response<CandyEntity>> getTotalCandy() {
        return remoteDataSource.getTotalCandy();
    }

    @Override
    public Single<Response<LessonCheckEntity>> checkCourse(String level_unit_id) {
        return remoteDataSource.checkCourse(level_unit_id);
    }

    @Override
    public Single<Response<LessonDetailEntity>> getLessonList(String groupId, String courseId) {
        return remoteDataSource.getLessonList(groupId, courseId);
    }

    @Override
    public Single<Response<LevelUnitEntity>> getLevelUnits(String groupId, String courseId) {
        return remoteDataSource.getLevelUnits(groupId, courseId);
    }

    @Override
    public Single<Response<List<VolumeEntity>>> getVolumes(String courseId) {
        return remoteDataSource.getVolumes(courseId);
    }

    @Override
    public Single<Response<ExpressEntity>> getExpressInfo() {
        return remoteDataSource.getExpressInfo();
    }

    @Override
    public Single<Response<List<FZCourseProgress>>> getCourseProgress(String packageId) {
        return remoteDataSource.getCourseProgress(packageId);
    }

    /**
     * page and size are forwarded untouched; nothing here checks their bounds, so paging rules are
     * whatever the remote source applies.
     */
    @Override
    public Single<Response<List<MoreLightLessonCourse>>> getCourseList(String group_key, int page, int size) {
        return remoteDataSource.getCourseList(group_key, page, size);
    }

    @Override
    public Single<Response<List<LightLessonCategory>>> getCourseCategories(String package_id) {
        return remoteDataSource.getCourseCategories(package_id);
    }

    /**
     * This method and the next one return the same payload type but look it up by different keys:
     * a group key with an item id here, and a course id below.
     */
    @Override
    public Single<Response<List<LightLessonPricePackageEntity>>> getVipPackages(String group_key, String item_id) {
        return remoteDataSource.getVipPackages(group_key, item_id);
    }

    @Override
    public Single<Response<List<LightLessonPricePackageEntity>>> getVipPackagesByCourse(String courseId) {
        return remoteDataSource.getVipPackagesByCourse(courseId);
    }

    @Override
    public Single<Response<List<GroupBookingEntity>>> getGroupBookingList(String product_id, String group_key) {
        return remoteDataSource.getGroupBookingList(product_id, group_key);
    }

    @Override
    public Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(String order_id) {
        return remoteDataSource.getGroupBookingDetail(order_id);
    }

    @Override
    public Single<Response<List<PurchasedLightCourse>>> getPurchasedCourses(String group_key, int page, int size) {
        return remoteDataSource.getPurchasedCourses(group_key, page, size);
    }

    /**
     * Uses the raw Response type, as do the other report, support and save calls, so callers get
     * no typed payload from these Singles.
     */
    @Override
    public Single<Response> logComment(String level_unit_id, String content) {
        return remoteDataSource.logComment(level_unit_id, content);
    }

    @Override
    public Single<Response<LessonResultEntity>> getClassReport(String sectionId, String studyLevelId) {
        return remoteDataSource.getClassReport(sectionId, studyLevelId);
    }

    @Override
    public Single<Response<LessonWorkDetailEntity>> getWorkDetail(String study_level_id) {
        return remoteDataSource.getWorkDetail(study_level_id);
    }

    @Override
    public Single<Response<LessonResultRecordEntity>> getKnowledgePoints(String courseId, String studyLevelId) {
        return remoteDataSource.getKnowledgePoints(courseId, studyLevelId);
    }

    @Override
    public Single<Response<ShowOralEntity>> getOralShow(String course_id, String unit_id) {
        return remoteDataSource.getOralShow(course_id, unit_id);
    }

    @Override
    public Single<Response<LessonMyWorkEntity>> getMyWorks(String group_key, String course_id) {
        return remoteDataSource.getMyWorks(group_key, course_id);
    }

    @Override
    public Single<Response<CourseReviewEntity>> getCourseReview(String course_id, String package_id) {
        return remoteDataSource.getCourseReview(course_id, package_id);
    }

    @Override
    public Single<Response<LevelLessonEntity>> getLevelLessons(String study_level_id, String package_id) {
        return remoteDataSource.getLevelLessons(study_level_id, package_id);
    }

    @Override
    public Single<Response<List<LearnLevelEntity>>> getLearnLevels(String course_id, String list_key) {
        return remoteDataSource.getLearnLevels(course_id, list_key);
    }

    @Override
    public Single<Response<List<LearnLevelEntity>>> getLearnLevelsByAnswers(String courseId, String packageId, String answers) {
        return remoteDataSource.getLearnLevelsByAnswers(courseId, packageId, answers);
    }

    /**
     * The eight arguments keep their exact order; several Strings and ints sit side by side, so
     * swapping two of the same type here would still compile but send the wrong filters.
     */
    @Override
    public Single<Response<List<LessonWorkWallEntity>>> getWorkWallList(String level_unit_id, String search_key, int study_id, int is_follow, int is_collect, String create_time, int page, int size) {
        return remoteDataSource.getWorkWallList(level_unit_id, search_key, study_id, is_follow, is_collect, create_time, page, size);
    }

    @Override
    public Single<Response> supportWorks(String study_id, int status) {
        return remoteDataSource.supportWorks(study_id, status);
    }

    @Override
    public Single<Response> reportWorks(String reason, String others, String produceUserId, String content) {
        return remoteDataSource.reportWorks(reason, others, produceUserId, content);
    }

    /**
     * The four part-based exercise fetches share the course_id, student_level_id and part
     * signature and differ only in which remote call and payload type they use.
     */
    @Override
    public Single<Response<ExerciseDataEntity>> getUserChallenge(String course_id, String student_level_id, int part) {
        return remoteDataSource.getUserChallenge(course_id, student_level_id, part);
    }

    @Override
    public Single<Response<WarmDataEntity>> getWarmUpData(String course_id, String student_level_id, int part) {
        return remoteDataSource.getWarmUpData(course_id, student_level_id, part);
    }

    @Override
    public Single<Response<VideoStudyDataEntity>> getVideoStudyData(String course_id, String student_level_id, int part) {
        return remoteDataSource.getVideoStudyData(course_id, student_level_id, part);
    }

    @Override
    public Single<Response<DubDataEntity>> getDubData(String course_id, String student_level_id, int part) {
        return remoteDataSource.getDubData(course_id, student_level_id, part);
    }

    /**
     * answers is passed as one String unchanged; any encoding of the answer list is the caller's
     * job.
     */
    @Override
    public Single<Response> reportExerciseResult(String course_id, String student_level_id, String answers) {
        return remoteDataSource.reportExerciseResult(course_id, student_level_id, answers);
    }

    /**
     * The four ints are passed positionally in the same order as the remote method's parameters;
     * keep both lists aligned when changing either.
     */
    @Override
    public Single<Response> reportBasicResult(String course_id, String student_level_id, int is_right_count, int is_write_count, int is_score_count, int application) {
        return remoteDataSource.reportBasicResult(course_id, student_level_id, is_right_count, is_write_count, is_score_count, application);
    }

    @Override
    public Single<Response> reportLearnTime(String course_id, String student_level_id, int type) {
        return remoteDataSource.reportLearnTime(course_id, student_level_id, type);
    }

    @Override
    public Single<Response> reportDubResult(String course_id, String student_level_id, int is_record, int is_down, String fluently, int score, int application) {
        return remoteDataSource.reportDubResult(course_id, student_level_id, is_record, is_down, fluently, score, application);
    }

    /**
     * saveConfig goes to the remote source only; it does not write to the local database.
     */
    @Override
    public Single<Response> saveConfig(String courseId, String levelId, String content) {
        return remoteDataSource.saveConfig(courseId, levelId, content);
    }

    /**
     * Local methods return plain values rather than Singles, so they run on the calling thread and
     * block it for as long as the local source takes.
     */
    @Override
    public CourseIntroduceDb getCourseIntroduce(String courseId, String courseName) {
        return localDataSource.getCourseIntroduce(courseId, courseName);
    }

    @Override
    public LightLessonDetailDb getLightLessonDetail(String courseId, String packageId, String productId) {
        return localDataSource.getLightLessonDetail(courseId, packageId, productId);
    }

    /**
     * Although it sits among the local methods, this one is a network query on the remote source.
     */
    @Override
    public Single<Response<FZClassTaskEntity>> getCourseDetail(String mediaId, int finish, String courseId, int viewId, int slideIndex, String lessonId) {
        return remoteDataSource.getCourseDetail(mediaId, finish, courseId, viewId, slideIndex, lessonId);
    }

    /**
     * Returns exactly the List the local source gives back, with no copying or filtering in this
     * class.
     */
    @Override
    public List<LightLessonExerciseDb> getLightLessonExercises(String unitId, String part, String answerDetails, String courseId) {
        return localDataSource.getLightLessonExercises(unitId, part, answerDetails, courseId);
    }

    /**
     * Update and insert methods are void and forward immediately; whether writing an existing row
     * fails or overwrites it depends on the local source, not on this class.
     */
    @Override
    public void updateCourseIntroduce(CourseIntroduceDb courseIntroduce) {
        localDataSource.updateCourseIntroduce(courseIntroduce);
    }

    @Override
    public void updateDetail(LightLessonDetailDb lightLessonDetail) {
        localDataSource.updateDetail(lightLessonDetail);
    }

    @Override
    public void updateExercise(LightLessonExerciseDb lightLessonExerciseDb) {
        localDataSource.updateExercise(lightLessonExerciseDb);
    }

    /**
     * Insert methods mirror the update methods one for one, each passing the same object on to the
     * local source.
     */
    @Override
    public void insertExercise(LightLessonExerciseDb lightLessonExerciseDb) {
        localDataSource.insertExercise(lightLessonExerciseDb);
    }

    @Override
    public void insertDetail(LightLessonDetailDb lightLessonDetailDb) {
        localDataSource.insertDetail(lightLessonDetailDb);
    }

    @Override
    public void insertCourseIntroduce(CourseIntroduceDb courseIntroduceDb) {
        localDataSource.insertCourseIntroduce(courseIntroduceDb);
    }

    /**
     * Unlike getLightLessonExercises, this lookup also takes an answerId and returns a single row
     * instead of a list.
     */
    @Override
    public LightLessonExerciseDb getLightLessonExercise(String unitId, String part, String answerId, String answerDetails, String courseId) {
        return localDataSource.getLightLessonExercise(unitId, part, answerId, answerDetails, courseId);
    }

}
