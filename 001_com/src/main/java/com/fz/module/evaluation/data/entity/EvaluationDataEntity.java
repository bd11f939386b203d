/*
 * Evaluation question data, split into words, speaking and hearing sections. Each section is a
 * list of parts with an id, a level and their exercises. Each question carries an exercise_type
 * matching one of the type constants and an exercise_json subject. The subject holds the prompt,
 * sentences, options, answers, cue words, distractors, an audio play count and a record duration.
 */
package com.fz.module.evaluation.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class EvaluationDataEntity implements IKeep {

    // 跟读题
    public static final int EXERCISE_TYPE_FOLLOW_UP = 1;
    // 填词题
    public static final int EXERCISE_TYPE_FILL_BLANK = 2;
    // 看文字选择
    public static final int EXERCISE_TYPE_CHOOSE_TEXT = 3;
    // 看图片选择
    public static final int EXERCISE_TYPE_CHOOSE_PIC = 4;
    // 看图片选择文字
    public static final int EXERCISE_TYPE_PIC_CHOOSE_TEXT = 21;

    public static final int EXERCISE_TYPE_SENTENCE_KNOW = 11;

    // 补全题
    public static final int EXERCISE_TYPE_FILL_SENTENCE = 7;
    // 看句子选择
    public static final int EXERCISE_TYPE_SENTENCE_CHOOSE_PIC = 9;
    // 看图片说句子
    public static final int EXERCISE_TYPE_PIC_SPEAK = 14;
    // 看句子翻译
    public static final int EXERCISE_TYPE_TRANSLATION = 13;

    // 中文跟读
    public static final int EXERCISE_TYPE_CHINA_FOLLOW_SPEAK = 56;
    // 中文翻译题
    public static final int EXERCISE_TYPE_CHINA_TRANSLATION = 16;
    // 中文看图说话
    public static final int EXERCISE_TYPE_CHINA_PIC_SAY = 17;
    // 中文听音跟读
    public static final int EXERCISE_TYPE_CHINA_FOLLOW_LISTEN = 57;
    // 中文跟读课文
    public static final int EXERCISE_TYPE_CHINA_FOLLOW_CHAPTER = 56;

    public List<PartEntity> words;

    public List<PartEntity> speaking;

    public List<PartEntity> hearing;

    /**
     * One part of a section at a given level, holding its questions in order.
     */
    public static class PartEntity implements IKeep {
        public String id;
        public int level;
        public List<QuestionEntity> exercise;
    }

    /**
     * exercise_type is compared against the EXERCISE_TYPE_ constants above; grasp_type and
     * content_answer are carried unchanged.
     */
    public static class QuestionEntity implements IKeep {
        public String id;
        public String title;
        public String content;
        public int exercise_type;
        public int grasp_type;
        // 问题描述
        public String description;
        public String content_answer;
        public String audio;
        public SubjectEntity exercise_json;
    }

    /**
     * Fields a question type does not use can stay null or 0.
     */
    public static class SubjectEntity implements IKeep {
        // 题目
        public String subject;
        // 句子
        public List<String> sentences;
        // 选项
        public List<OptionEntity> options;
        // 音频播放次数
        public int audio_play_times;
        public List<String> right_choose;
        public List<String> answer;
        public List<String> cue_word;
        public List<String> distractors;
        public String description_pic;
        public String description;
        public int record_duration;
    }

    public static class OptionEntity implements IKeep {
        public String option;
        public int correct;

        /**
         * Only the value 1 counts as correct; 0 or any other value gives false.
         */
        public boolean isCorrect() {
            return correct == 1;
        }
    }
}
