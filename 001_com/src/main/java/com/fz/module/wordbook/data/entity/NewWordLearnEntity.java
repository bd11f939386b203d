/*
 * One new-word exercise. exercise carries the type code, the word id and a ContentEntity with the
 * word, translations, audio, an example sentence and answer options. know_status is returned
 * alongside it.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

/**
 * Describe 获取新词数据
 */
public class NewWordLearnEntity implements IKeep {

    /**
     * Codes matched against ExerciseEntity.exercise_type; they run from 1 to 10 with no gaps.
     */
    public static final int EXERCISE_TYPE_EN_PICK_ZH = 1;//英文选中文
    public static final int EXERCISE_TYPE_EN_PICK_PIC = 2;//英文选图片
    public static final int EXERCISE_TYPE_AUDIO_PICK_ZH = 3;//音频选中文
    public static final int EXERCISE_TYPE_AUDIO_PICK_PIC = 4;//音频选图片
    public static final int EXERCISE_TYPE_ZH_PICK_EN = 5;//中文选英文
    public static final int EXERCISE_TYPE_PIC_PICK_EN = 6;//图片选英文
    public static final int EXERCISE_TYPE_FOLLOW_UP_WORD = 7;//单词跟读
    public static final int EXERCISE_TYPE_FILL_WORD = 8;//单词填写
    public static final int EXERCISE_TYPE_FOLLOW_UP_SENTENCE = 9;//句子跟读
    public static final int EXERCISE_TYPE_SPELLING_WORD = 10;//单词拼写

    public ExerciseEntity exercise;
    public int know_status;

    /**
     * exercise_type picks one of the constants above and decides which ContentEntity fields the
     * exercise uses.
     */
    public static class ExerciseEntity implements IKeep {
        /**
         * {@link #EXERCISE_TYPE_EN_PICK_ZH} {@link #EXERCISE_TYPE_EN_PICK_PIC}
         * {@link #EXERCISE_TYPE_AUDIO_PICK_ZH} {@link #EXERCISE_TYPE_AUDIO_PICK_PIC}
         * {@link #EXERCISE_TYPE_ZH_PICK_EN} {@link #EXERCISE_TYPE_PIC_PICK_EN}
         * {@link #EXERCISE_TYPE_FOLLOW_UP_WORD} {@link #EXERCISE_TYPE_FILL_WORD}
         * {@link #EXERCISE_TYPE_FOLLOW_UP_SENTENCE}
         */
        public int exercise_type;
        public String word_id;
        public ContentEntity content;
    }

    public static class ContentEntity implements IKeep {
        public String word;
        public String phonetic;
        public String translate;
        public String full_translate;
        public String audio;
        public String example_en;
        public String example_cn;
        public String example_audio;
        /**
         * Answer choices, each marked correct or not by its int flag.
         */
        public List<OptionEntity> options;
    }

    /**
     * correct is an int flag, and sort holds an int ordering value that is separate from the list
     * position.
     */
    public static class OptionEntity implements IKeep {
        public int correct;
        public String option;
        public int sort;

    }
}
