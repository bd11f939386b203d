/*
 * Room database base class whose one abstract accessor supplies the evaluation question DAO.
 */
package com.fz.module.evaluation.data.source.local.db;

import androidx.room.RoomDatabase;

import com.fz.module.evaluation.data.source.local.db.evaluationQuestion.EvaluationQuestionDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract EvaluationQuestionDao evaluationQuestionDao();

}
