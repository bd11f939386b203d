/*
 * Declares the remote calls of the light-lesson feature, each returning an RxJava Single that
 * emits one Response envelope or an error. Calls that fetch data carry a typed payload. Calls that
 * report or save something return an untyped Response. Ids are passed as strings and most counts,
 * scores and flags as ints. Several parameter lists differ from the matching LightLessonApi
 * endpoints in names, order or fields, so callers must match arguments by meaning.
 */
package com.fz.module.lightlesson.data.source.remote;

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

import io.reactivex.Single;

import java.util.List;

public interface ILightLessonRemoteDataSource {

    Single<Response<List<LightLessonCategory>>> getCourseCategories(String cateId);

    /**
     * start and rows are ints giving an offset and a row count for a window of results.
     */
    Single<Response<List<MoreLightLessonCourse>>> getCourseList(String category,int start, int rows);

    /**
     * Takes a try-listen int flag, a package id, a start/rows window and a unit id;
     * LightLessonApi.getCourseDetail has a level id in the package-id position.
     */
    Single<Response<FZClassTaskEntity>> getCourseDetail(String courseId, int is_try_listen, String vip_package_id,int start,int rows,String unitId);

    /**
     * rows is a String here, unlike the int row counts of the other windowed calls.
     */
    Single<Response<List<GroupBookingEntity>>> getGroupBookingList(String courseId,String rows);

    /**
     * Returns an untyped Response, so callers can inspect only the envelope, not a payload.
     */
    Single<Response> reportLearnTime(String courseId, String lessonId, int learnTime);

    Single<Response<ExerciseDataEntity>> getUserChallenge(String courseId, String lessonId, int lessonType);

    Single<Response<DubDataEntity>> getDubData(String courseId, String lessonId, int lessonType);

    /**
     * answers arrives as one already serialized string; this interface does not fix its format.
     */
    Single<Response> reportExerciseResult(String courseId, String lessonId, String answers);

    /**
     * Uses the same start/rows window as getCourseList, keyed by a category id.
     */
    Single<Response<List<PurchasedLightCourse>>> getPurchasedCourses(String categoryId, int start, int rows);

    Single<Response<LessonDetailEntity>> getLessonList(String courseId, String classId);

    Single<Response<List<VolumeEntity>>> getVolumes(String courseId);

    Single<Response> logComment(String worksId, String commentId);

    Single<Response<CourseReviewEntity>> getCourseReview(String courseId, String classId);

    Single<Response<LessonMyWorkEntity>> getMyWorks(String courseId, String classId);

    Single<Response<VideoStudyDataEntity>> getVideoStudyData(String courseId, String lessonId, int lessonType);

    /**
     * Takes a lesson id and a package id, whereas both LightLessonApi level endpoints take a
     * course id and a scene.
     */
    Single<Response<List<LearnLevelEntity>>> getLearnLevels(String lessonId,String vip_package_id);

    Single<Response<LessonWorkDetailEntity>> getWorkDetail(String worksId);

    Single<Response<List<LightLessonPricePackageEntity>>> getVipPackages(String courseId,String levelId);

    /**
     * isHighScore, isSelfWorks and isUnRead are ints rather than booleans, so callers pass numeric
     * flag values; start and row set the window.
     */
    Single<Response<List<LessonWorkWallEntity>>> getWorkWallList(String courseId,
                                                             String classId,
                                                             int isHighScore,
                                                             int start,
                                                             int row,
                                                             String groupId
            ,int isSelfWorks,int isUnRead);

    Single<Response<WarmDataEntity>> getWarmUpData(String courseId, String lessonId, int lessonType);

    Single<Response<List<LightLessonPricePackageEntity>>> getVipPackagesByCourse(String courseId);

    /**
     * Takes fluencyResult where LightLessonApi.reportDubResult has a candy field, and an id in the
     * position the API names course_id.
     */
    Single<Response> reportDubResult(String id, String lessonId,
                                     int duration, int showFluencyScore,
                                     String showId,int speakingOutputs,int fluencyResult);

    Single<Response<ExpressEntity>> getExpressInfo();

    Single<Response<LevelUnitEntity>> getLevelUnits(String courseId, String levelId);

    /**
     * Order here is course, lesson, class, while LightLessonApi.reportWorks takes course, class,
     * lesson, so positions cannot be copied across directly.
     */
    Single<Response> reportWorks(String courseId, String lessonId,
                                 String classId, String worksContent);

    Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(String collageId);

    Single<Response<ShowTipEntity>> getCouponTip(String courseId);

    Single<Response<LessonResultEntity>> getClassReport(String courseId, String classId);

    Single<Response<GradeConfigEntity>> getGradeConfig(String course_id);

    /**
     * Saves one setting for a course as a type string and a content string.
     */
    Single<Response> saveConfig(String course_id, String lessonType, String lessonContent);

    Single<Response<LevelLessonEntity>> getLevelLessons(String course_id, String select_level_id);

    /**
     * Same level lookup as getLearnLevels plus an answers string.
     */
    Single<Response<List<LearnLevelEntity>>> getLearnLevelsByAnswers(String course_id, String vip_package_id,String answers);

    /**
     * Carries duration and learnTime separately, while LightLessonApi.reportBasicResult has one
     * learn_time field plus a candy field.
     */
    Single<Response> reportBasicResult(String courseId, String lessonId,
                                       int duration, int learnTime,
                                       int showFluencyScore,int speakingOutputs);

    Single<Response<ShowOralEntity>> getOralShow(String courseId, String lessonId);

    /**
     * Takes no ids at all, unlike every other read call here except getExpressInfo.
     */
    Single<Response<CandyEntity>> getTotalCandy();

    Single<Response<LessonCheckEntity>> checkCourse(String course_id);

    Single<Response<List<FZCourseProgress>>> getCourseProgress(String course_id);

    Single<Response<LessonResultRecordEntity>> getKnowledgePoints(String course_id, String class_id);

    /**
     * operate_type is a plain int whose allowed values are not defined in this interface.
     */
    Single<Response> supportWorks(String works_id,int operate_type);
}
