/*
 * Describes the light-lesson HTTP endpoints for Retrofit, which builds the client from these
 * annotations and wraps each reply in an RxJava Single of the Response envelope. GET methods send
 * their arguments as URL query parameters, and every POST is form-encoded with its arguments as
 * form fields. Paths with a leading slash resolve against the host root, while paths without one
 * resolve relative to the base URL's path. The two styles reach the same endpoint only when the
 * base URL has no path of its own.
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LightLessonApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null category id sends no
     * cate_id at all.
     */
    @GET("light/cateList")
    Single<Response<List<LightLessonCategory>>> getCategoryList(@Query("cate_id") String categoryId);
    /**
     * start and rows are ints and are always sent; only the category can be dropped by passing
     * null.
     */
    @GET("light/courseList")
    Single<Response<List<MoreLightLessonCourse>>> getCourseList(@Query("cate_id") String categoryId, @Query("start") int start, @Query("rows") int rows);
    /**
     * The third argument goes out as level_id; any null string id is dropped from the URL while
     * the ints are always sent.
     */
    @GET("light/courseDetail")
    Single<Response<FZClassTaskEntity>> getCourseDetail(@Query("course_id") String courseId,
                                                        @Query("is_try_listen") int isTryListen,
                                                        @Query("level_id") String levelId,
                                                        @Query("start") int start,
                                                        @Query("rows") int rows,
                                                        @Query("unit_id") String unitId);

    /**
     * The leading slash makes this /collage/lists on the host root, outside any base path; rows is
     * sent as the caller's string unchanged.
     */
    @GET("/collage/lists")
    Single<Response<List<GroupBookingEntity>>> getGroupBookingList(@Query("pid") String pid, @Query("rows") String rows);

    /**
     * FormUrlEncoded is required for Field parameters and sends the body as
     * application/x-www-form-urlencoded.
     */
    @FormUrlEncoded
    @POST("light/reportLearnTime")
    Single<Response> reportLearnTime(@Field("course_id") String course_id,
                                              @Field("lesson_id") String lesson_id,
                                              @Field("learn_time") int learnTime);

    /**
     * Only the annotation names reach the server: the show_fluency_score argument is sent as
     * grasp_score, and candy and speaking_outputs go alongside learn_time.
     */
    @FormUrlEncoded
    @POST("/light/basicReport")
    Single<Response> reportBasicResult(@Field("course_id") String course_id,
                                       @Field("lesson_id") String lesson_id,
                                       @Field("learn_time") int learnTime,
                                       @Field("grasp_score") int show_fluency_score,
                                       @Field("candy") int candy,
                                       @Field("speaking_outputs") int speakingOutputs);

    /**
     * Int flags go out as decimal text, for example status=1 or is_unread=0, and a null group id
     * omits group_id.
     */
    @GET("/light/worksList")
    Single<Response<List<LessonWorkWallEntity>>> getWorkWallList(@Query("course_id")String courseId,
                                                             @Query("class_id")String classId,
                                                             @Query("status")int isHighScore,
                                                             @Query("start")int start,
                                                             @Query("rows")int row,
                                                             @Query("group_id")String groupId,
                                                             @Query("is_get_course_works")int isSelfWorks,
                                                             @Query("is_unread") int isUnRead);

    /**
     * Like basicReport plus a show_id field; int fields are always present, while a null show_id
     * is left out of the form body.
     */
    @FormUrlEncoded
    @POST("light/reportDubResult")
    Single<Response> reportDubResult(@Field("course_id") String course_id,
                                              @Field("lesson_id") String lesson_id,
                                              @Field("learn_time") int learnTime,
                                              @Field("grasp_score") int show_fluency_score,
                                              @Field("show_id") String showId,
                                              @Field("candy") int candy,
                                              @Field("speaking_outputs") int speakingOutputs);

    /**
     * answer_records is sent as a single form field holding whatever string the caller built.
     */
    @FormUrlEncoded
    @POST("light/exercise/report")
    Single<Response> reportExerciseResult(@Field("course_id") String course_id,
                                                   @Field("lesson_id") String lesson_id,
                                                   @Field("answer_records") String answerRecords);

    /**
     * Form fields follow this parameter order: course, class, lesson, works.
     */
    @FormUrlEncoded
    @POST("light/reportWorks")
    Single<Response> reportWorks(@Field("course_id") String course_id,
                                 @Field("class_id") String class_id,
                                 @Field("lesson_id") String lessonId,
                                 @Field("works") String worksContent);

    @GET("light/showExpressInfo")
    Single<Response<ExpressEntity>> getExpressInfo();

    /**
     * Shares the root-level collage path with getGroupBookingList and selects the detail by pid.
     */
    @GET("/collage/detail")
    Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(@Query("pid") String pid);

    @GET("/light/purchasedCourse")
    Single<Response<List<PurchasedLightCourse>>> getPurchasedCourses(@Query("cate_id") String category, @Query("start") int start, @Query("rows") int rows);

    @GET("light/levelUnits")
    Single<Response <LevelUnitEntity>> getLevelUnits(@Query("course_id") String course_id,@Query("level_id") String level_id);

    /**
     * Whatever the Java names say, the first argument is sent as course_id, the second as
     * lesson_id and the int as lesson_type.
     */
    @GET("light/lesson/userChallenge")
    Single<Response<ExerciseDataEntity>> getUserChallenge(@Query("course_id") String lessonId, @Query("lesson_id") String level_id, @Query("lesson_type") int vip_package_id);

    /**
     * Stores one setting for a course through form fields named key and value.
     */
    @FormUrlEncoded
    @POST("/light/config")
    Single<Response> saveConfig(@Field("course_id") String course_id, @Field("key") String lessonType, @Field("value") String lessonContent);

    @GET("light/reviewPart")
    Single<Response<CourseReviewEntity>> getCourseReview(@Query("course_id") String course_id, @Query("class_id") String class_id);

    /**
     * As in getUserChallenge, the second argument is sent as lesson_id.
     */
    @GET("light/lesson/dub")
    Single<Response<DubDataEntity>> getDubData(@Query("course_id") String course_id, @Query("lesson_id") String level_id, @Query("lesson_type") int lesson_type);

    /**
     * Two methods share GET /light/level. This one adds answers, and since Retrofit drops a null
     * query value, a null answers makes it send the same request as getLearnLevels.
     */
    @GET("/light/level")
    Single<Response<List<LearnLevelEntity>>> getLearnLevelsByAnswers(@Query("course_id")  String course_id, @Query("scene")  String scene, @Query("answers")  String answers);

    @GET("/light/level")
    Single<Response<List<LearnLevelEntity>>> getLearnLevels(@Query("course_id") String course_id, @Query("scene") String scene);

    @GET("light/lesson/videoLearn")
    Single<Response<VideoStudyDataEntity>> getVideoStudyData(@Query("course_id")  String course_id,
                                           @Query("lesson_id") String lesson_id, @Query("lesson_type")  int lesson_type);

    @GET("/light/showDetail")
    Single<Response<LessonWorkDetailEntity>> getWorkDetail(@Query("works_id") String works_id);

    /**
     * getVipPackagesByCourse uses the same path without level_id, so calling this with a null
     * level id yields an identical request.
     */
    @GET("/light/vipPackage")
    Single<Response<List<LightLessonPricePackageEntity>>> getVipPackages(@Query("course_id") String course_id, @Query("level_id") String level_id);

    @GET("light/lesson/warmUp")
    Single<Response<WarmDataEntity>> getWarmUpData(@Query("course_id") String course_id, @Query("lesson_id") String lesson_id, @Query("lesson_type") int lesson_type);

    @GET("/light/vipPackage")
    Single<Response<List<LightLessonPricePackageEntity>>> getVipPackagesByCourse(@Query("course_id") String course_id);

    /**
     * Both ids travel as form fields of a POST, not in the URL.
     */
    @FormUrlEncoded
    @POST("/light/commentLog")
    Single<Response> logComment(@Field("works_id") String worksId, @Field("comment_id") String commentId);

    @GET("light/showCouponTip")
    Single<Response<ShowTipEntity>> getCouponTip(@Query("course_id") String course_id);

    @GET("light/getClassReport")
    Single<Response<LessonResultEntity>> getClassReport(@Query("course_id") String course_id,@Query("class_id") String class_id);

    @GET("/light/getConfig")
    Single<Response<GradeConfigEntity>> getGradeConfig(@Query("course_id") String course_id);

    @GET("/light/levelLessons")
    Single<Response<LevelLessonEntity>> getLevelLessons(@Query("course_id") String course_id, @Query("level_id") String select_level_id);

    @GET("light/classList")
    Single<Response<List<VolumeEntity>>> getVolumes(@Query("course_id") String courseId);

    @GET("light/lessonList")
    Single<Response<LessonDetailEntity>> getLessonList(@Query("course_id") String courseId,@Query("class_id") String classId);

    /**
     * Sent as a form POST, so course_id goes in the request body rather than the URL while a typed
     * check result comes back.
     */
    @FormUrlEncoded
    @POST("light/courseCheck")
    Single<Response<LessonCheckEntity>> checkCourse(@Field("course_id") String course_id);

    @GET("light/myKnowledgePoints")
    Single<Response<LessonResultRecordEntity>> getKnowledgePoints(@Query("course_id") String course_id,@Query("class_id") String class_id);

    /**
     * Returns a list with one progress entry per element for the given course.
     */
    @GET("light/courseProgress")
    Single<Response<List<FZCourseProgress>>> getCourseProgress(@Query("course_id") String course_id);

    @GET("light/lesson/oralShow")
    Single<Response<ShowOralEntity>> getOralShow(@Query("course_id") String course_id, @Query("lesson_id") String lesson_id);

    @GET("light/totalCandy")
    Single<Response<CandyEntity>> getTotalCandy();

    @GET("/light/myWorks")
    Single<Response<LessonMyWorkEntity>> getMyWorks(@Query("course_id") String courseId, @Query("class_id") String classId);

    /**
     * operate_type is sent as its int value in the form body alongside works_id.
     */
    @FormUrlEncoded
    @POST("/light/worksSupport")
    Single<Response> supportWorks(@Field("works_id") String works_id , @Field("operate_type") int operate_type);

}
