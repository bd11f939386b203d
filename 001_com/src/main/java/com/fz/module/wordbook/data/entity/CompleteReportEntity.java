/*
 * Completion report: day and word counters, share image and texts, and per-word results in
 * word_list.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class CompleteReportEntity implements IKeep {

    /**
     * 已学习天数
     */
    public int study_days;
    /**
     * 今日新学数量
     */
    public int today_new_num;
    /**
     * 掌握的单词数量
     */
    public int learn_new_num;
    /**
     * 待复习数量
     */
    public int learn_review_num;
    /**
     * 总计已学单词数量
     */
    public int learn_num;
    /**
     * 未学习单词数量
     */
    public int not_learn_num;

    public String share_pic;
    public String share_cn;
    public String share_en;
    public List<WordEntity> word_list;

    /**
     * Per-word row of the report. It shares word, phonetic and meaning with VocabularyEntity, and
     * adds score, hint, is_error, exercise_num and is_grasp.
     */
    public static class WordEntity implements IKeep {
        public int score;
        public String word;
        /**
         * 音标
         */
        public String phonetic;

        public String hint;
        /**
         * 汉语意思
         */
        public String meaning;
        /**
         * 错误次数
         */
        public int is_error;
        public String word_id;

        public int exercise_num;
        /**
         * An int flag, like the other yes/no fields in these entities.
         */
        public int is_grasp;
    }
}
