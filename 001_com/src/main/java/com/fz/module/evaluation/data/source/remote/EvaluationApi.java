/*
 * Retrofit description of the evaluation endpoints; each returns an RxJava Single that emits one
 * parsed Response or an error. The two POST calls send form-encoded bodies, and each @Field name
 * becomes a form key. getExerciseInfo passes its id as the exercise_id query parameter.
 */
package com.fz.module.evaluation.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.evaluation.data.entity.EvaluationDataEntity;
import com.fz.module.evaluation.data.entity.EvaluationReportEntity;
import com.fz.module.evaluation.data.entity.EvaluationRuleEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EvaluationApi {

    @GET("evaluate/exerciseList")
    Single<Response<EvaluationDataEntity>> getExerciseList();

    @FormUrlEncoded
    @POST("evaluate/report")
    Single<Response<EvaluationReportEntity>> submitReport(@Field("answers") String answers);

    @GET("evaluate/warmExerciseList")
    Single<Response<List<EvaluationDataEntity.QuestionEntity>>> getWarmExerciseList();

    @FormUrlEncoded
    @POST("evaluate/feedback")
    Single<Response> submitFeedback(@Field("content") String content, @Field("bag_id") String bagId, @Field("exercise_id") String exerciseId);

    @GET("evaluate/rule")
    Single<Response<EvaluationRuleEntity>> getRule();

    @GET("evaluate/exerciseInfo")
    Single<Response<EvaluationDataEntity.QuestionEntity>> getExerciseInfo(@Query("exercise_id") String id);
}
