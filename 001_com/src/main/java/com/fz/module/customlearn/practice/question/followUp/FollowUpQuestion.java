/*
 * Holds one follow-up item as plain values set once in the constructor and read back through
 * getters, with no setters. Each getter returns one stored field unchanged, and nothing in the
 * class validates or derives a value.
 */
package com.fz.module.customlearn.practice.question.followUp;

import com.fz.module.customlearn.practice.question.BaseQuestion;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @desciption 追问题的实体类
 */
public class FollowUpQuestion extends BaseQuestion {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 追问的题目
     */
    private String answer2;
    /**
     * 对应的是第几个
     */
    private int index2;
    /**
     * 追问题的总数
     */
    private int count;

    /**
     * 正确答案文本
     */
    private String answerText;
    /**
     * 解析
     */
    private String explanation;

    /**
     * 问的开始时间
     */
    private long startTime;
    /**
     * 问的结束时间
     */
    private long endTime;

    /**
     * The question argument is stored in answer2 and read back through getText; the other
     * arguments are stored as given, with no checks on the index, count or time range.
     */
    public FollowUpQuestion(String question, int index2, int count, String answerText, String explanation, long startTime, long endTime) {
        this.answer2 = question;
        this.index2 = index2;
        this.count = count;
        this.answerText = answerText;

        this.explanation = explanation;

        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getAudioUrl() {
        return answerText;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getText() {
        return answer2;
    }

    public String getVideoUrl() {
        return explanation;
    }

    public int getType() {
        return index2;
    }

    public int getRecordTime() {
        return count;
    }
}
