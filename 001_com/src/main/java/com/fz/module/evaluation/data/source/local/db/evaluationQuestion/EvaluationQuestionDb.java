/*
 * Row object for one user's result on one question: uid, question id, score, an int correctness
 * flag and the table id.
 */
package com.fz.module.evaluation.data.source.local.db.evaluationQuestion;

import com.meituan.robust.ChangeQuickRedirect;

public class EvaluationQuestionDb {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 until setId; the insert adapter binds 0 through nullif, which stores NULL instead.
     */
    private int id;
    private String uid;
    private String questionId;
    private int score;
    private int isCorrect;

    public EvaluationQuestionDb(String uid, String questionId, int score, int isCorrect) {
        this.uid = uid;
        this.questionId = questionId;
        this.score = score;
        this.isCorrect = isCorrect;
    }

    public int getId() {
        return id;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getScore() {
        return score;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The DAO lookup calls this with the stored row id after construction.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
