/*
 * Declares the Retrofit description of the custom-learning HTTP endpoints, each returning an
 * RxJava Single that emits one parsed Response wrapper or an error. Read calls use GET and append
 * their @Query values to the URL. Calls that send settings or results use form-encoded POST and
 * put their @Field values in the body. The interface holds no state. CustomLearnRemoteDataSource
 * obtains an implementation from a network service and forwards its arguments here unchanged,
 * except for the boolean flag of setWordGrasp.
 */
package com.fz.module.customlearn.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.customlearn.data.entity.ChooseRouteEntity;
import com.fz.module.customlearn.data.entity.HomePlanEntity;
import com.fz.module.customlearn.data.entity.IntensifyWordsEntity;
import com.fz.module.customlearn.data.entity.LearnCompleteEntity;
import com.fz.module.customlearn.data.entity.LearnPlanOptionEntity;
import com.fz.module.customlearn.data.entity.LearnTargetEntity;
import com.fz.module.customlearn.data.entity.LearnVideoEntity;
import com.fz.module.customlearn.data.entity.NoPlanEntity;
import com.fz.module.customlearn.data.entity.PlanCheckEntity;
import com.fz.module.customlearn.data.entity.PracticeEntity;
import com.fz.module.customlearn.data.entity.ReviewCompleteEntity;
import com.fz.module.customlearn.data.entity.RouteDetailEntity;
import com.fz.module.customlearn.data.entity.TargetVocabularyEntity;
import com.fz.module.customlearn.data.entity.WordCapsuleEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CustomLearnApi {
    @GET("customLearning/isHasPlan")
    Single<Response<PlanCheckEntity>> checkPlan();

    @GET("customLearning/endPage")
    Single<Response<LearnCompleteEntity>> getLearnComplete(@Query("route_id") String routeId);

    @FormUrlEncoded
    @POST("customLearning/userTime")
    Single<Response> reportUserTime(@Field("route_id") String routeId,
                                    @Field("seconds") int seconds);

    /**
     * All four values go into the query string. With Retrofit, a null routeId leaves route_id out
     * of the URL instead of sending an empty value. start and rows are sent exactly as given, so
     * any offset arithmetic belongs to the caller.
     */
    @GET("customLearning/purposeList")
    Single<Response<List<TargetVocabularyEntity>>> getTargetVocabulary(@Query("route_id") String routeId,
                                                                       @Query("status") int status,
                                                                       @Query("start") int start,
                                                                       @Query("rows") int rows);

    @GET("customLearning/courseDetail")
    Single<Response<LearnVideoEntity>> getCourseDetail(@Query("route_id") String routeId,
                                                       @Query("course_id") String courseId);

    /**
     * is_hand travels as an int. The data source maps true to 1 and false to 0 before it calls
     * this method.
     */
    @FormUrlEncoded
    @POST("customLearning/setGrasp")
    Single<Response> setWordGrasp(@Field("route_id") String routeId,
                                  @Field("word_id") String wordId,
                                  @Field("is_hand") int is_hand);

    @GET("customLearning/exercise")
    Single<Response<PracticeEntity>> getPractice(@Query("route_id") String routeId,
                                                 @Query("course_id") String courseId,
                                                 @Query("is_review") int isReview,
                                                 @Query("type") int type);

    @FormUrlEncoded
    @POST("customLearning/reportExercise")
    Single<Response> reportExercise(@Field("route_id") String routeId,
                                                     @Field("course_id") String courseId,
                                                     @Field("word_id") String wordId,
                                                     @Field("type") int type,
                                                     @Field("exercise_type") int exercise_type,
                                                     @Field("status") int status);

    @FormUrlEncoded
    @POST("customLearning/setMyPlan")
    Single<Response> setMyPlan(@Field("id") String id,
                               @Field("route_id") String routeId,
                               @Field("school_age") String schoolAge,
                               @Field("grade") String grade,
                               @Field("volume") String volume,
                               @Field("time_plan_type") int timePlanType,
                               @Field("purpose_plan_day") int purposePlanDay);

    @GET("customLearning/userEmptyPlan")
    Single<Response<NoPlanEntity>> getNoPlan();

    /**
     * The query key here is schoolAge, while setMyPlan sends the same kind of value under
     * school_age. The two keys are not interchangeable.
     */
    @GET("customLearning/routeListPage")
    Single<Response<ChooseRouteEntity>> getChooseRoute(@Query("schoolAge") String schoolAge);

    @GET("customLearning/curriculumOptions")
    Single<Response<List<LearnPlanOptionEntity>>> getPlanOptions();

    @GET("customLearning/purposePage")
    Single<Response<LearnTargetEntity>> getLearnTarget(@Query("route_id") String routeId);

    @GET("customLearning/intensifyWords")
    Single<Response<List<IntensifyWordsEntity>>> getIntensifyWords(@Query("route_id") String routeId);

    @GET("customLearning/mixtureCourse")
    Single<Response<WordCapsuleEntity>> getWordCapsule(@Query("mixture_id") String mixtureId);

    /**
     * ids goes out as one routeIds query value. Joining several route ids into a single string is
     * the caller's job.
     */
    @GET("customLearning/userHasPlan")
    Single<Response<HomePlanEntity>> getHomePlan(@Query("routeIds") String ids);

    @GET("customLearning/routeInfo")
    Single<Response<RouteDetailEntity>> getRouteDetail(@Query("route_id") String routeId);

    /**
     * Decodes only the nested RouteInfoEntity type, not the full LearnVideoEntity that
     * getCourseDetail returns.
     */
    @GET("customLearning/routeNumInfo")
    Single<Response<LearnVideoEntity.RouteInfoEntity>> getRouteInfo(@Query("route_id") String routeId);

    @GET("customLearning/reviewFinish")
    Single<Response<ReviewCompleteEntity>> getReviewComplete(@Query("route_id") String routeId);
}
