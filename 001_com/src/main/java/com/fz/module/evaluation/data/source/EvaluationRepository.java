/*
 * Single access point for evaluation data. It implements both the local and remote data-source
 * interfaces and forwards each call unchanged to the matching source. Network calls such as
 * exercise lists, feedback, rules and reports return an RxJava Single from the remote source.
 * Cached questions and saved evaluation data and rules, keyed by bag id, go through the local
 * source. It keeps no state beyond the two sources and adds no caching or fallback between them.
 */
package com.fz.module.evaluation.data.source;

import com.fz.module.common.data.Response;
import com.fz.module.evaluation.data.entity.EvaluationDataEntity;
import com.fz.module.evaluation.data.entity.EvaluationReportEntity;
import com.fz.module.evaluation.data.entity.EvaluationRuleEntity;
import com.fz.module.evaluation.data.source.local.IEvaluationLocalDataSource;
import com.fz.module.evaluation.data.source.local.db.evaluationQuestion.EvaluationQuestionDb;
import com.fz.module.evaluation.data.source.remote.IEvaluationRemoteDataSource;

import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

public class EvaluationRepository implements IEvaluationLocalDataSource, IEvaluationRemoteDataSource {

    /**
     * Not volatile and not synchronized, unlike ViewModelFactory's instance.
     */
    private static EvaluationRepository instance;

    private final IEvaluationRemoteDataSource remoteDataSource;

    private final IEvaluationLocalDataSource localDataSource;

    /**
     * Only the first call's arguments are used; any later call returns that same instance and
     * ignores the sources it is given.
     */
    public static EvaluationRepository getInstance(IEvaluationRemoteDataSource remoteDataSource, IEvaluationLocalDataSource localDataSource) {
        if (instance == null) {
            instance = new EvaluationRepository(remoteDataSource, localDataSource);
        }
        return instance;
    }

    private EvaluationRepository(IEvaluationRemoteDataSource remoteDataSource, IEvaluationLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    @Override
    public Single<Response<List<EvaluationDataEntity.QuestionEntity>>> getWarmExerciseList() {
        return remoteDataSource.getWarmExerciseList();
    }

    @Override
    public Single<Response<EvaluationDataEntity>> getExerciseList() {
        return remoteDataSource.getExerciseList();
    }

    @Override
    public Single<Response> submitFeedback(String exerciseId, String questionId, String content) {
        return remoteDataSource.submitFeedback(exerciseId, questionId, content);
    }

    @Override
    public Single<Response<EvaluationDataEntity.QuestionEntity>> getExerciseInfo(String exerciseId) {
        return remoteDataSource.getExerciseInfo(exerciseId);
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Single-returning calls.
     */
    @Override
    public EvaluationQuestionDb getQuestion(String exerciseId, String questionId) {
        return localDataSource.getQuestion(exerciseId, questionId);
    }

    /**
     * Same effect as saveQuestion; both go to localDataSource.saveQuestion.
     */
    public void cacheQuestion(EvaluationQuestionDb question) {
        localDataSource.saveQuestion(question);
    }

    @Override
    public void saveQuestion(EvaluationQuestionDb question) {
        localDataSource.saveQuestion(question);
    }

    @Override
    public Single<Response<EvaluationReportEntity>> submitReport(String bagId) {
        return remoteDataSource.submitReport(bagId);
    }

    @Override
    public Single<EvaluationDataEntity> loadEvaluationData(String bagId) {
        return localDataSource.loadEvaluationData(bagId);
    }

    @Override
    public Single<EvaluationRuleEntity> loadEvaluationRule(String bagId) {
        return localDataSource.loadEvaluationRule(bagId);
    }

    @Override
    public Single<Response<EvaluationRuleEntity>> getRule() {
        return remoteDataSource.getRule();
    }

    /**
     * The IOException from the local source is passed to the caller. Both the parsed entity and
     * the raw data string are handed over together with the rule for that bag id.
     */
    @Override
    public void saveEvaluation(EvaluationDataEntity dataEntity, String data, EvaluationRuleEntity rule, String bagId) throws IOException {
        localDataSource.saveEvaluation(dataEntity, data, rule, bagId);
    }

    @Override
    public void deleteEvaluationData(String bagId) {
        localDataSource.deleteEvaluationData(bagId);
    }
}
