/*
 * Carries the outcome of one exercise: its id, grasp and exercise types, answer result, score,
 * candy and speaking outputs, all set through the all-fields constructor.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

public class ExerciseResultEntity implements IKeep{
    public String exercise_id;
    public int grasp_type;
    public int exercise_type;
    public int answer_result;
    public int grasp_score;
    public int candy;
    public int speaking_outputs;

    /**
     * Arguments are stored in the order given, so swapping two int arguments still compiles.
     */
    public ExerciseResultEntity(String exercise_id, int grasp_type, int exercise_type, int answer_result, int grasp_score, int candy, int speaking_outputs) {
        this.exercise_id = exercise_id;
        this.grasp_type = grasp_type;
        this.exercise_type = exercise_type;
        this.answer_result = answer_result;
        this.grasp_score = grasp_score;
        this.candy = candy;
        this.speaking_outputs = speaking_outputs;
    }
}
