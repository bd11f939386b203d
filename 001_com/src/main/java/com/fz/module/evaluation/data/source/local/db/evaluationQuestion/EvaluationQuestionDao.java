/*
 * Local store contract for per-user question results: save one, clear a uid's rows, look one up.
 */
package com.fz.module.evaluation.data.source.local.db.evaluationQuestion;

public interface EvaluationQuestionDao {

    void insert(EvaluationQuestionDb db);

    void deleteByUid(String uid);

    EvaluationQuestionDb findByUidAndQuestionId(String uid, String questionId);
}
