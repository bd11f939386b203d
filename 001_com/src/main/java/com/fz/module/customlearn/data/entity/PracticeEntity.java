/*
 * Holds one practice session: the words to practise and the exercises built on them. Each exercise
 * names its word by word_id and has an exercise_type that matches one of the EXERCISE_TYPE
 * constants, codes 1 to 10. Its content keeps every field any exercise type may use, and options
 * list the choices, each with a sort value and a correct flag.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class PracticeEntity implements IKeep {

    /**
     * Both are plain ints that default to 0 when not assigned.
     */
    public int is_hand;
    public int is_grasp;


    public List<WordEntity> word_list;
    public List<ExerciseEntity> exercise;

    //汉语选英语
    public static final int EXERCISE_TYPE_ZH_PICK_EN = 5;
    //图片选英语
    public static final int EXERCISE_TYPE_PIC_PICK_EN= 6;
    //跟读单词
    public static final int EXERCISE_TYPE_FOLLOW_UP_WORD = 7;
    //跟读对话
    public static final int EXERCISE_TYPE_FOLLOW_UP_SENTENCE = 9;
    //补全单词
    public static final int EXERCISE_TYPE_FILL_WORD = 8;
    //单词拼写
    public static final int EXERCISE_TYPE_SPELLING_WORD = 10;


    //中文选英文练习
    public static final int EXERCISE_TYPE_EN_PICK_ZH = 1;
    //选择图片中文练习
    public static final int EXERCISE_TYPE_EN_PICK_PIC= 2;
    //听音选择中文
    public static final int EXERCISE_TYPE_AUDIO_PICK_ZH= 3;
    //听音选择图片
    public static final int EXERCISE_TYPE_AUDIO_PICK_PIC= 4;

    public static class WordEntity implements IKeep {
        public String id;
        public String mixture_id;
        public String word;
        public String phonetic;
        public String translate;
        public String audio;
        /**
         * Also an int flag; ReviewCompleteEntity.WordListBean keeps an is_error field of the same
         * name.
         */
        public int is_error;
        public int grasp;
        public String hint;
    }

    public static class ExerciseEntity implements IKeep{
        /**
         * Read against the EXERCISE_TYPE constants; any other value matches none of them.
         */
        public int exercise_type;
        public String word_id;
        public ContentEntity content;
    }

    public static class ContentEntity implements IKeep {
        public String word;
        public String phonetic;
        public String translate;
        public String audio;

        //题目或答案
        public String image;
        public String chinese;
        public String english;
        public String example_en;
        public String example_cn;
        /**
         * Held as Strings, so any caller that needs numbers has to parse them.
         */
        public String start_time;
        public String end_time;
        public String course_audio;
        public String example_audio;

        /**
         * Not initialised, so it stays null unless assigned.
         */
        public List<OptionEntity> options;
    }

    public static class OptionEntity implements IKeep {
        public String option;
        /**
         * Both are ints; sort gives the option's order and correct its flag.
         */
        public int sort;
        public int correct;
    }


}
