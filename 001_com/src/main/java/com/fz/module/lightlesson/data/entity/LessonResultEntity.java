/*
 * Holds the report shown after a lesson: counts, scores and share details sit in public fields,
 * while some flags and scores stay raw int or string values that helper methods turn into booleans
 * or ints. A flag counts as set only when the int equals 1 or the string equals "1". A score
 * string that is missing comes back as -1.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.data.IKeep;

/**
 * Describe:课程结束后学习报告的数据实体类
 */

public class LessonResultEntity implements IKeep {

    /**
     * 是否是测试关卡，0-不是，1-是
     */
    private int is_level0;
    /**
     * 是否是复习课，0-不是，1-是
     */
    private int is_review;
    /**
     * 掌握词数
     */
    public int grasp_vocabulary;
    /**
     * 掌握句数
     */
    public int grasp_sentence;
    /**
     * 打败本年级的用户百分比
     */
    public String beyond_percent;
    /**
     * 獲得星星數
     */
    public int stars;

    /**
     * 分享信息
     */
    public ShareEntity share_elements;
    /**
     * 跟读偏差值
     */
    public int pronounce_avg_score;
    /**
     * 输出次数
     */
    public int speaking_outputs;
    /**
     * 正确回答的百分比
     */
    public int correct_answer_percent;
    /**
     * 單詞、句子是否有錯，1-有，0－無
     */
    private String is_include_vocabulary;
    /**
     * Uses the same 1/0 text as is_include_vocabulary, but for sentences, and is read through
     * isIncludeSentence.
     */
    private String is_include_sentence;
    /**
     * 知识点掌握
     */
    public String knowledge_grasp_score;
    /**
     * 挑战秀掌握
     */
    public String challenge_grasp_score;
    /**
     * 配音表演掌握
     */
    public String dub_grasp_score;

    /**
     * 课程休息
     */
    public String type;

    public static class ShareEntity implements IKeep {
        public String title;
        public String description;
        public String share_pic;
        public String link;
    }

    public boolean isIncludeSentence() {
        return "1".equals(is_include_sentence);
    }

    public boolean isIncludeVocabulary() {
        return "1".equals(is_include_vocabulary);
    }

    /**
     * Returns -1 when FZUtils.isNullOrEmpty reports knowledge_grasp_score as missing; otherwise
     * the text goes through Integer.parseInt, so "80" gives 80 and non-numeric text throws
     * NumberFormatException. getChallengeScore and getDubScore follow the same rule for their own
     * fields.
     */
    public int getExplainScore() {
        if (FZUtils.isNullOrEmpty(knowledge_grasp_score)) {
            return -1;
        }
        return Integer.parseInt(knowledge_grasp_score);
    }

    public int getChallengeScore() {
        if (FZUtils.isNullOrEmpty(challenge_grasp_score)) {
            return -1;
        }
        return Integer.parseInt(challenge_grasp_score);
    }

    public int getDubScore() {
        if (FZUtils.isNullOrEmpty(dub_grasp_score)) {
            return -1;
        }
        return Integer.parseInt(dub_grasp_score);
    }

    public boolean isLevel0() {
        return is_level0 == 1;
    }

    public boolean isReviewLesson() {
        return is_review == 1;
    }
}
