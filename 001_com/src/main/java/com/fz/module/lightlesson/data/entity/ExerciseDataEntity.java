/*
 * Models an exercise set: its id, type, class id and a list of exercises. Each exercise has a
 * grasp type, an exercise type code and one content object with many optional fields. Option,
 * vocabulary, picture-audio, dialog and sentence-sort items hang off that content as lists. Fields
 * are public, named in snake_case and carry no @SerializedName, so a reflective parser binds them
 * by their own names.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ExerciseDataEntity implements IKeep{

    public final static int GRASP_TYPE_WORD = 1;
    public final static int GRASP_TYPE_SENTENCE = 2;

    /**
     * Exercise type codes for the int exercise_type. The numbering skips 8, so no constant maps to
     * that value.
     */
    public final static int EXERCISE_TYPE_FOLLOW_UP= 1;//跟读
    public final static int EXERCISE_TYPE_TEXT_PICK_TEXT = 2;//文本选择-文本
    public final static int EXERCISE_TYPE_AUDIO_PICK_TEXT = 3;//音频选择-文本
    public final static int EXERCISE_TYPE_PICTURE_PICK_TEXT = 4;//图片选择-文本
    public final static int EXERCISE_TYPE_TEXT_PICK_PICTURE = 5;//文本选择-图片
    public final static int EXERCISE_TYPE_FILL_BLANK = 6;//填空
    public final static int EXERCISE_TYPE_AUDIO_PICK_PICTURE = 7;//音频选择图片
    public final static int EXERCISE_TYPE_PUZZLE = 9;//拼图
    public final static int EXERCISE_TYPE_FIND_PIC = 10;//听音拼图
    public final static int EXERCISE_TYPE_FIND_VOICE = 11;//图片选音频
    public final static int EXERCISE_TYPE_PICTURE_AUDIO = 12;//图文听
    public final static int EXERCISE_TYPE_LETTER_CLICK = 13;//图片点击拼写
    public final static int EXERCISE_TYPE_QUESTION_ANSWER = 14;//问答
    public final static int EXERCISE_TYPE_PICTURE_WORD  = 15;//图文
    public final static int EXERCISE_TYPE_VIDEO_SENTENCE  = 16;//视频句子
    public final static int EXERCISE_TYPE_MAKE_SENTENCE = 17;//根据图片和提示 组成正确句子
    public final static int EXERCISE_TYPE_PARAGRAPH_REPEAT = 18;//段落跟读
    public final static int EXERCISE_TYPE_SORT = 19;//排序
    public final static int EXERCISE_TYPE_LOOK_PIC_TO_SAY = 20;//图片跟读
    public final static int EXERCISE_TYPE_FLASH_CARD = 21;//单词卡


    public String id;
    public int type;
    public String class_id;
    public List<ExerciseEntity> exercises;

    /**
     * One exercise. exercise_type holds one of the codes above, and exercise_content holds its
     * data.
     */
    public static class ExerciseEntity implements  IKeep{

        public String id;
        public int grasp_type;
        public ExerciseContentEntity exercise_content;
        public int exercise_type;
        public String lesson_id;
    }

    /**
     * Fields missing from the received data stay null for references and 0 for ints.
     */
    public static class ExerciseContentEntity implements IKeep {
        public String text;
        public String tip_content;
        public String tip_audio;
        public String audio;
        public String video;
        public String guide_audio;
        public String keyword;
        public String pic;
        public String translation;
        public String content;
        public List<OptionEntity> options;
        public List<String> answer;
        public List<String> paragraphs;
        public List<VocabulariesEntity> vocabularies;
        public List<SentenceSortEntity> sentences;
        public List<String> distractors;//干扰项
        public List<PictureAudioEntity> pics;
        public List<DialogEntity> dialog;
        public String soundmask;
        public String subtitle_file;
        public String nickname;
        public String avatar;
        public String description;
        public String analysis;
        public String analyze_audio;
        public int record_duration;
        public int show_content;
        public int is_add_options;

    }

    /**
     * One answer option. isChoose and isCorrect count only the value 1 as true, so 0, 2 or any
     * other value reads as false. correct is private and is set only by the three-argument
     * constructor or by deserialization.
     */
    public static class OptionEntity implements  IKeep{

        public final static int STATUS_NORMAL = 0;
        public final static int STATUS_CORRECT = 1;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A new array is made for each instance, so options never share it; it starts as {0, 0}.
         */
        public int[] location = new int[2];//在课堂练习中选项的坐标

        /**
         * status starts at 0, which equals STATUS_NORMAL.
         */
        public int status;
        public int is_choose;
        public String option;
        private int correct;

        public OptionEntity(String option,int is_choose, int correct) {
            this.option = option;
            this.is_choose = is_choose;
            this.correct = correct;
        }

        /**
         * Leaves option null and is_choose and correct at 0, so isChoose and isCorrect both return
         * false.
         */
        public OptionEntity(){

        }

        public int getStatus() {
            return status;
        }

        public boolean isChoose(){
            return is_choose == 1;
        }
        public boolean isCorrect(){
            return correct == 1;
        }
    }

    /**
     * Distinct from CourseReviewEntity.VocabulariesEntity: its fields are public with plain
     * snake_case names rather than annotated private ones.
     */
    public static class VocabulariesEntity implements  IKeep{

        public String text;
        public String translation;
        public String pic;
        public String audio;
        public int type;
        public String knowledge_point;
        public int  record_duration;
    }
    public static class PictureAudioEntity implements IKeep{
        public String text;
        public String audio;
        public String pic;
    }
    /**
     * TYPE_QUESTION (1) and TYPE_ANSWER (2) name the codes for type.
     */
    public static class DialogEntity implements IKeep{
        public static final int TYPE_QUESTION = 1;
        public static final int TYPE_ANSWER = 2;
        public String question_audio;
        public String answer_audio;
        public String question_text;
        public String answer_text;
        public String teacher_avatar;
        public String teacher_nickname;
        public int type;
        public int answer_text_type;
    }

    /**
     * A sentence with its sort position.
     */
    public static class SentenceSortEntity implements IKeep{
     public int sort;
     public String sentence;
    }

}
