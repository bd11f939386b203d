/*
 * Declares the local storage contract for evaluations. JSON data and rule files load
 * asynchronously as Singles, and per-question records are looked up and saved by uid and question
 * id. Both files are saved in one synchronous call that may throw IOException.
 */
package com.fz.module.evaluation.data.source.local;

import com.fz.module.evaluation.data.entity.EvaluationDataEntity;
import com.fz.module.evaluation.data.entity.EvaluationRuleEntity;
import com.fz.module.evaluation.data.source.local.db.evaluationQuestion.EvaluationQuestionDb;

import io.reactivex.Single;

import java.io.IOException;

public interface IEvaluationLocalDataSource {

    void deleteEvaluationData(String uid);

    Single<EvaluationDataEntity> loadEvaluationData(String path);

    Single<EvaluationRuleEntity> loadEvaluationRule(String path);

    EvaluationQuestionDb getQuestion(String id, String question_id);

    void saveQuestion(EvaluationQuestionDb db);

    void saveEvaluation(EvaluationDataEntity dataEntity, String dataPath,
                        EvaluationRuleEntity ruleEntity, String rulePath) throws IOException;
}
