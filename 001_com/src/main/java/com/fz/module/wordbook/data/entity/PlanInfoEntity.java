/*
 * Snapshot of the current study plan: book title and image, word counts split by state, day
 * counts, daily targets, review exercise types and share texts.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class PlanInfoEntity implements IKeep {
    /**
     * 标题
     */
    public String title;
    /**
     * 图片
     */
    public String image;
    /**
     * 难度等级：0最简单，依次递增
     */
    public int dif_level;
    /**
     * 已学习天数
     */
    public int study_days;
    /**
     * 掌握的单词数量
     */
    public int learn_new_num;
    /**
     * 待复习数量
     */
    public int learn_review_num;
    /**
     * 未学习单词数量
     */
    public int not_learn_num;
    /**
     * 总计已学单词数量
     */
    public int learn_num;
    /**
     * 总单词量
     */
    public int total_words_num;
    /**
     * 计划剩余天数
     */
    public int surplus_days;
    /**
     * 计划完成天数
     */
    public int day_num;
    /**
     * 每天学习多少组
     */
    public int group_num;
    /**
     * 复习练习的题型
     */
    public List<WordTestSettingEntity.ExerciseTypeEntity> review_exercise_type;
    /**
     * Plain String kept separately from the structured list above.
     */
    public String user_review_exercise_type;
    /**
     * 计划是否完成
     */
    public int is_finish;
    public int total_review_num;
    /**
     * 已学习时长(学习中)
     */
    public int study_seconds;
    /**
     * 学习计划课程所有单词是否全部完全掌握
     */
    public int all_has_grasp;
    /**
     * 学习计划课程所有单词是否全部已学习
     */
    public int all_has_learn;
    /**
     * 学习计划课程所有单词是否未学习
     */
    public int all_not_learn;
    /**
     * 每日单词量
     */
    public int day_plan_num;

    public String share_pic;
    public String share_cn;
    public String share_en;


}
