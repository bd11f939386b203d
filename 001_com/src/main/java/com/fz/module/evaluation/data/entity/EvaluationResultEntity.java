/*
 * Evaluation results split into vocabularies, listens and speakings. Each part has a total score
 * and per-exercise entries carrying the exercise id, bag id, score and answer result.
 */
package com.fz.module.evaluation.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class EvaluationResultEntity implements IKeep {

    public PartEntity vocabularies;

    public PartEntity listens;

    public PartEntity speakings;

    public static class PartEntity implements IKeep {

        public int score;

        public List<QuestionEntity> exercises;
    }


    public static class QuestionEntity implements IKeep {

        public String exercise_id;

        public String bag_id;

        public int score;

        public int answer_result;
    }
}
