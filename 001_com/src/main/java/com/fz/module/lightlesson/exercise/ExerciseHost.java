package com.fz.module.lightlesson.exercise;

/**
 * 专门用于"练习题"承载器
 */
public interface ExerciseHost {
    //题目完成
    void onExerciseDone();
}
