/*
 * Reads and writes an evaluation's JSON data and rule files through Gson, and keeps per-question
 * records in a Room DAO. Callers get the shared instance from getInstance and must call
 * setQuestionDao before any question method, because the DAO field starts null. Loads are wrapped
 * in RxJava Singles so the file is read only on subscription. saveEvaluation writes the data file
 * and then the rule file synchronously.
 */
package com.fz.module.evaluation.data.source.local;

import com.fz.module.evaluation.data.entity.EvaluationDataEntity;
import com.fz.module.evaluation.data.entity.EvaluationRuleEntity;
import com.fz.module.evaluation.data.source.local.db.evaluationQuestion.EvaluationQuestionDao;
import com.fz.module.evaluation.data.source.local.db.evaluationQuestion.EvaluationQuestionDb;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class EvaluationLocalDataSource implements IEvaluationLocalDataSource {
    private EvaluationQuestionDao questionDao;
    private static EvaluationLocalDataSource instance;

    private EvaluationLocalDataSource() {
    }

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static EvaluationLocalDataSource getInstance() {
        if (instance == null) instance = new EvaluationLocalDataSource();
        return instance;
    }

    @Override
    public void deleteEvaluationData(String uid) {
        questionDao.deleteByUid(uid);
    }

    @Override
    public Single<EvaluationDataEntity> loadEvaluationData(String path) {
        // Nothing is read until subscription. An exception from opening or parsing the file is
        // thrown inside the create callback, which RxJava delivers as onError. try-with-resources
        // closes the reader on both success and failure.
        return Single.create((SingleOnSubscribe<EvaluationDataEntity>) emitter -> {
            try (FileReader reader = new FileReader(path)) {
                emitter.onSuccess(new Gson().fromJson(reader, EvaluationDataEntity.class));
            }
        });
    }

    @Override
    public Single<EvaluationRuleEntity> loadEvaluationRule(String path) {
        return Single.create((SingleOnSubscribe<EvaluationRuleEntity>) emitter -> {
            try (FileReader reader = new FileReader(path)) {
                emitter.onSuccess(new Gson().fromJson(reader, EvaluationRuleEntity.class));
            }
        });
    }

    private void writeFile(String content, String fileName) throws IOException {
        FileWriter fw = new FileWriter(fileName);
        fw.write(content);
        fw.close();
    }

    public void setQuestionDao(EvaluationQuestionDao questionDao) {
        this.questionDao = questionDao;
    }

    @Override
    public EvaluationQuestionDb getQuestion(String uid, String questionId) {
        return questionDao.findByUidAndQuestionId(uid, questionId);
    }

    @Override
    public void saveQuestion(EvaluationQuestionDb db) {
        questionDao.insert(db);
    }

    @Override
    public void saveEvaluation(EvaluationDataEntity dataEntity, String dataPath, EvaluationRuleEntity ruleEntity, String rulePath) throws IOException {

        Gson gson = new Gson();
        // If writing the data file throws, the rule file is not written and the IOException
        // reaches the caller.
        writeFile(gson.toJson(dataEntity), dataPath);
        writeFile(gson.toJson(ruleEntity), rulePath);
    }
}
