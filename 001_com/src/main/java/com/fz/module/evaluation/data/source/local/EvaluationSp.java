/*
 * Stores per-evaluation progress values in a private SharedPreferences file named
 * module_evaluation. init must run with a Context before any getter or setter, because every
 * accessor uses the preferences field set there. Each key joins a fixed name with the evaluation
 * id, so different evaluations keep separate values in the one file. Setters use apply, which
 * updates memory at once and writes to disk asynchronously.
 */
package com.fz.module.evaluation.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fz.module.evaluation.evaluationTime.EvaluationPart;
import com.fz.module.evaluation.service.EvaluationLevel;

public class EvaluationSp {

    private SharedPreferences preferences;

    private static EvaluationSp instance;

    private EvaluationSp() {
    }

    public static EvaluationSp getInstance() {
        if (instance == null){
            instance = new EvaluationSp();
        }
        return instance;
    }

    public int getWordScore(String evaluationId) {
        return preferences.getInt(buildKey("word_score", evaluationId), 0);
    }

    public void setWordScore(String evaluationId, int score) {
        preferences.edit().putInt(buildKey("word_score", evaluationId), score).apply();
    }

    public int getHearingScore(String evaluationId) {
        return preferences.getInt(buildKey("hearing_score", evaluationId), 0);
    }

    public void setHearingScore(String evaluationId, int score) {
        preferences.edit().putInt(buildKey("hearing_score", evaluationId), score).apply();
    }

    public boolean isCompleteWarmUp(String evaluationId) {
        return preferences.getBoolean(buildKey("is_complete_warm_up", evaluationId), false);
    }

    public void setCompleteWarmUp(String evaluationId, boolean complete) {
        preferences.edit().putBoolean(buildKey("is_complete_warm_up", evaluationId), complete).apply();
    }

    /**
     * The level is stored as its enum ordinal and read back by indexing values(). With nothing
     * stored, the default ordinal yields PRE_A1. Reordering the enum would change what saved
     * numbers mean; the part accessors below work the same way.
     */
    public EvaluationLevel getEvaluationLevel(String evaluationId) {
        return EvaluationLevel.values()[preferences.getInt(buildKey("evaluation_level", evaluationId), EvaluationLevel.PRE_A1.ordinal())];
    }

    public void setEvaluationLevel(String evaluationId, EvaluationLevel level) {
        preferences.edit().putInt(buildKey("evaluation_level", evaluationId), level.ordinal()).apply();
    }

    public EvaluationPart getEvaluationPart(String evaluationId) {
        return EvaluationPart.values()[preferences.getInt(buildKey("evaluation_part", evaluationId), EvaluationPart.PART_WORD.ordinal())];
    }

    public void setEvaluationPart(String evaluationId, EvaluationPart part) {
        preferences.edit().putInt(buildKey("evaluation_part", evaluationId), part.ordinal()).apply();
    }

    /**
     * Returns -1 when no index has been stored for this evaluation.
     */
    public int getEvaluationQuestionIndex(String evaluationId){
        return preferences.getInt(buildKey("evaluation_question_index", evaluationId), -1);
    }

    public void setEvaluationQuestionIndex(String evaluationId, int index){
        preferences.edit().putInt(buildKey("evaluation_question_index", evaluationId), index).apply();
    }

    public boolean isStartEvaluation(String evaluationId) {
        return preferences.getBoolean(buildKey("is_start_evaluation", evaluationId), false);
    }

    public void setStartEvaluation(String evaluationId, boolean isStart) {
        preferences.edit().putBoolean(buildKey("is_start_evaluation", evaluationId), isStart).apply();
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("module_evaluation", Context.MODE_PRIVATE);
    }

    /**
     * For example, key word_score and id e1 give word_score_e1.
     */
    private String buildKey(String key, String evaluationId) {
        return key + "_" + evaluationId;
    }
}
