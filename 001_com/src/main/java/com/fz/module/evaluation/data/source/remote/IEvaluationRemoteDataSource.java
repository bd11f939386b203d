/*
 * Contract for fetching and submitting evaluation data remotely. Each method returns a Single that
 * wraps the server Response, so callers decide when the request runs by subscribing.
 */
package com.fz.module.evaluation.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.evaluation.data.entity.EvaluationDataEntity;
import com.fz.module.evaluation.data.entity.EvaluationReportEntity;
import com.fz.module.evaluation.data.entity.EvaluationRuleEntity;

import io.reactivex.Single;

import java.util.List;

public interface IEvaluationRemoteDataSource {

    Single<Response<EvaluationDataEntity>> getExerciseList();

    Single<Response<EvaluationReportEntity>> submitReport(String answers);

    Single<Response<List<EvaluationDataEntity.QuestionEntity>>> getWarmExerciseList();

    /**
     * Untyped Response, so the feedback result carries no typed body.
     */
    Single<Response> submitFeedback(String content, String bagId, String exerciseId);

    Single<Response<EvaluationRuleEntity>> getRule();

    Single<Response<EvaluationDataEntity.QuestionEntity>> getExerciseInfo(String id);
}
