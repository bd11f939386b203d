/*
 * Maps the main-course endpoints onto Retrofit calls that return RxJava Singles of the module's
 * Response wrapper. GET methods pass their arguments as URL query parameters. Methods marked as
 * form-encoded send their fields as an application/x-www-form-urlencoded body, while the report
 * and exercise methods post a string map through the converter the Retrofit instance was built
 * with. The list endpoint serves three methods, which differ only in the query parameters they
 * send. The lesson endpoint serves two methods, which decode its response into different types.
 * Paths with a leading slash resolve from the host root of the base URL, and the others resolve
 * relative to the base URL's path.
 */
package com.fz.module.maincourse.data.source.remote;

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

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation; each subscription to a returned Single issues a fresh HTTP
 * request, and an HTTP error status arrives as an error instead of a Response.
 */
public interface MainCourseApi {
    @GET("/collage/myLists")
    Single<Response<List<MyGroupBookingEntity>>> getMyGroupBookings();

    /**
     * This path has no leading slash, so it resolves under the base URL's path. The
     * searchMainCourses and getMoreMainCourses methods below use /main/list, which resolves from
     * the host root, so all three reach one endpoint only when the base URL has no path.
     */
    @GET("main/list")
    Single<Response<List<MainCourse>>> getMainCourses(@Query("start") int start,
                                                      @Query("rows") int rows);

    /**
     * Retrofit omits a null query value, so passing null for categoryId sends only start and rows.
     */
    @GET("/main/purchasedCourse")
    Single<Response<List<PurchasedMainCourse>>> getPurchasedCourses(@Query("start") int start,
                                                                    @Query("rows") int rows,
                                                                    @Query("cate_id") String categoryId);

    @GET("main/lesson")
    Single<Response<LessonDetail>> getLessonDetail(@Query("lesson_id") String lessonId);

    /**
     * The keyword query on the shared list endpoint turns it into a search; a null keyword is
     * dropped from the URL.
     */
    @GET("/main/list")
    Single<Response<List<MoreMainCourse>>> searchMainCourses(@Query("keyword") String keyword,
                                                             @Query("start") int start,
                                                             @Query("rows") int rows);

    /**
     * Same endpoint again, filtered by cate_id, grade and term; because the ints cannot be null,
     * grade and term are always sent.
     */
    @GET("/main/list")
    Single<Response<List<MoreMainCourse>>> getMoreMainCourses(@Query("cate_id") String categoryId,
                                                              @Query("grade") int grade,
                                                              @Query("term") int term,
                                                              @Query("start") int start,
                                                              @Query("rows") int rows);

    /**
     * The pid query carries the argument named pid, and rows is sent as given, text included.
     */
    @GET("/collage/lists")
    Single<Response<List<GroupBookingEntity>>> getGroupBookings(@Query("pid") String pid,
                                                                  @Query("rows") String rows);

    @FormUrlEncoded
    @POST("/main/feedback")
    Single<Response> submitFeedback(@Field("main_course_id") String mainCourseId,
                                    @Field("unit_id") String unitId,
                                    @Field("effect") int effect,
                                    @Field("style") int style,
                                    @Field("experience") int experience,
                                    @Field("content") String content,
                                    @Field("audio") String audioUrl);

    /**
     * The map goes through the Retrofit converter as a request body, not as form fields, so its
     * keys are whatever the caller puts in.
     */
    @POST("main/lessonExercise")
    Single<Response> submitLessonExercise(@Body Map<String, String> body);

    @GET("/collage/detail")
    Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(@Query("pid") String pid);

    /**
     * pageNumber and pageSize are sent unchanged as start and rows; no conversion from page number
     * to offset happens here.
     */
    @GET("/main/myList")
    Single<Response<List<MyMainCourseEntity>>> getMyMainCourses(@Query("member_id") String memberId,
                                                                @Query("start") int pageNumber,
                                                                @Query("rows") int pageSize);

    /**
     * Form-encoded body with two string fields; a null course_type is omitted.
     */
    @FormUrlEncoded
    @POST("/light/joinCommunity")
    Single<Response> joinCommunity(@Field("course_id") String courseId,
                                   @Field("course_type") String courseType);

    @POST("main/pureVideoUnit")
    Single<Response> reportPureVideoUnit(@Body Map<String, String> args);

    /**
     * Hits the same lesson resource as getLessonDetail, with a leading slash, and decodes the
     * reply as a VideoQuestionEntity.
     */
    @GET("/main/lesson")
    Single<Response<VideoQuestionEntity>> getVideoQuestion(@Query("lesson_id") String lessonId);

    @GET("/main/lessonList")
    Single<Response<List<MainCourseLesson>>> getMainCourseLessons(@Query("main_course_id") String mainCourseId,
                                                                  @Query("unit_id") String unitId);

    @POST("main/playFinished")
    Single<Response> reportPlayFinished(@Body Map<String, String> args);

    @GET("/main/recordingAnswerList")
    Single<Response<List<RecordAnswerEntity>>> getRecordAnswers(@Query("exercise_id") String exerciseId);

    /**
     * The type field and the id argument, sent under the tyid key, go in a form body.
     */
    @FormUrlEncoded
    @POST("/learnPlan/addPlan")
    Single<Response> addLearnPlan(@Field("type") String type,
                                  @Field("tyid") String id);

    @POST("main/lessonTime")
    Single<Response> reportLessonTime(@Body Map<String, String> args);

    @GET("main/errorLesson")
    Single<Response<List<WrongBook>>> getWrongBooks(@Query("course_id") String courseId);

    @GET("main/lessonPlaybill")
    Single<Response<MainCoursePoster>> getLessonPoster(@Query("main_course_id") String mainCourseId,
                                                       @Query("lesson_id") String lessonId);

    /**
     * Like the other map-body report calls, this posts the caller's key-value pairs through the
     * configured converter.
     */
    @POST("main/playLesson")
    Single<Response> reportPlayLesson(@Body Map<String, String> args);

    @GET("/main/courseCheck")
    Single<Response<MainLessonCheckEntity>> checkMainCourse(@Query("main_course_id") String mainCourseId);

    @GET("/main/vipPackage")
    Single<Response<List<MainCoursePackageEntity>>> getCoursePackages(@Query("main_course_id") String mainCourseId);

    @GET("main/category")
    Single<Response<List<MainCourseCategory>>> getMainCourseCategories(@Query("cate_id") String cateId);

    /**
     * The parameter named id is sent as main_course_id.
     */
    @GET("main/detail")
    Single<Response<MainCourseDetail>> getMainCourseDetail(@Query("main_course_id") String id);

    @GET("/main/detailWithLesson")
    Single<Response<MainCourseHomeEntity>> getMainCourseHome(@Query("main_course_id") String mainCourseId);

    /**
     * The single argument travels as the error_id form field.
     */
    @FormUrlEncoded
    @POST("main/moveError")
    Single<Response> moveErrorRecord(@Field("error_id") String errorId);
}
