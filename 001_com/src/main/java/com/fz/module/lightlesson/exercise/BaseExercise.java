/*
 * Holds the data for one exercise: its id, type, audio and answer, the hint shown as the correct
 * answer, the explanation text and audio, the score and stars it earned, and its place in the run.
 * The explanation view holder reads isHaveExplain, explainPlayed and the subclass's
 * isAnswerRequired to choose between showing the explanation and moving straight on. The finished
 * flag decides whether the "next lesson" controls appear.
 */
package com.fz.module.lightlesson.exercise;

import androidx.databinding.BaseObservable;

import com.fz.lib.utils.FZUtils;

/**
 * 题目
 */
public abstract class BaseExercise extends BaseObservable {
    private String id;//题目Id
    private int exerciseType;//题目类型
    private String explain;//题目解析
    /**
     * Shown in the explanation panel's correct-answer row; an empty or null hint hides that row.
     */
    private String hint;//答案
    /**
     * Set by applyRating to 3, 2 or 1 for ratings 1, 2 or 3. Any other rating leaves it unchanged.
     */
    private int starCount;//星级
    /**
     * Set together with starCount by applyRating: 100, 75 or 45.
     */
    private int score;
    private String audio;//题目音频
    private String answer;//题目答案
    private String explainAudio;//题目解析音频
    /**
     * When true, handleAnswerResult shows the explanation whatever isAnswerRequired returns.
     */
    private boolean explainPlayed;//题目解析音频是否播放
    private int progress;//当前进度
    private int questionCount;//题目总数

    /**
     * When true, showExplain shows the next-lesson group instead of the continue image.
     */
    private boolean finished;//练习是否已全部完成

    public abstract boolean isAnswerRequired();//未播放过解析时, 为true则不展示解析直接进入下一题

    public int getStarCount() {
        return starCount;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplain() {
        return explain;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    //获取总的题目
    public int getQuestionCount() {
        return questionCount;
    }

    public int getProgress() {
        return progress;
    }

    public String getAudio() {
        return audio;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public String getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public boolean getExplainPlayed() {
        return explainPlayed;
    }

    /**
     * True if either the text or the audio is non-empty. For example, explain "" with a set
     * explainAudio still counts as having an explanation.
     */
    public boolean isHaveExplain() {
        return !FZUtils.isNullOrEmpty(explain) || !FZUtils.isNullOrEmpty(explainAudio);
    }

    public boolean isFinished() {
        return finished;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setExplainAudio(String explainAudio) {
        this.explainAudio = explainAudio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExplainPlayed(boolean explainPlayed) {
        this.explainPlayed = explainPlayed;
    }

    public String getHint() {
        return hint;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getExplainAudio() {
        return explainAudio;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }
}
