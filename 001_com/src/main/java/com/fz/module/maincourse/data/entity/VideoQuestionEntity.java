/*
 * Holds a list of video exercises. Each exercise has type, grasp and record-duration values plus
 * an exam with question and outcome videos, a pass score and the right choices.
 */
package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;

import java.util.List;

public class VideoQuestionEntity implements IKeep {

    public List<ExercisesEntity> exercises;

    public static class ExercisesEntity implements IKeep {

        public String id;
        public int exercise_type;
        public int grasp_type;
        public int record_duration;
        public ExamEntity exam;


    }

    public static class ExamEntity implements IKeep {

        public String question_video;
        public String answer_right_video;
        public String answer_wrong_video;
        public String no_answer_video;
        public int pass_score;
        public List<String> right_choose;

    }
}
