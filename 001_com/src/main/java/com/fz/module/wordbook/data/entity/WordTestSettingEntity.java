/*
 * Test configuration: num holds word counts, exercise_type lists question types and exercise_time
 * lists answer-time choices, each as an int value with a title.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

/**
 * Describe 获取配置数据
 */
public class WordTestSettingEntity implements IKeep {

    public NumEntity num;
    /**
     * 所有的题型
     */
    public List<ExerciseTypeEntity> exercise_type;
    /**
     * 所有的答题时间
     */
    public List<ExerciseTimeEntity> exercise_time;

    public static class NumEntity implements IKeep {
        //未来单词量
        public int total_num;
        //已掌握单词量
        public int grasp_num;

    }

    /**
     * One answer-time choice, shown by title and identified by value.
     */
    public static class ExerciseTimeEntity implements IKeep {
        public int value;
        public String title;

    }

    /**
     * Also reused by PlanInfoEntity.review_exercise_type. Its value codes match
     * NewWordLearnEntity's EXERCISE_TYPE constants 1 to 6.
     */
    public static class ExerciseTypeEntity implements IKeep {
        /**
         * 1-英文选中文；2-英文选图片；3-音频选中文；4-音频选图片；5-中文选英文；6-图片选英文
         */
        public int value;
        public String title;
        /**
         * 用于选中时显示
         */
        public String type;

    }
}
