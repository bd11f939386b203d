/*
 * Binds a continue image and a background area to nextExercise, and switches between the continue
 * image and a next-lesson group. initView must run before setNextVisible, because it creates the
 * binding.
 */
package com.fz.module.lightlesson.exercise.base;

import android.view.View;

import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseCommonNextBinding;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 题目继承类 带下一题
 */
public abstract class NextBaseExerciseVH<D extends BaseExercise> extends ExerciseVH<D>implements View.OnClickListener {

    private ModuleLightlessonExerciseCommonNextBinding binding;

    /**
     * true, meaning the exercise is finished, shows the group and makes continue INVISIBLE, which
     * keeps its space. false removes the group and shows continue.
     */
    public void setNextVisible(boolean show) {
        if (show) {
            binding.groupStartNextLesson.setVisibility(View.VISIBLE);
            binding.imgContinue.setVisibility(View.INVISIBLE);
        } else {
            binding.groupStartNextLesson.setVisibility(View.GONE);
            binding.imgContinue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View itemView) {
        // Does not call super.initView; subclasses chain into this method instead.
        binding = ModuleLightlessonExerciseCommonNextBinding.bind(itemView);
        binding.imgContinue.setOnClickListener(this);
        binding.viewBgExplainComplete.setOnClickListener(this);//点击此区域也进入下一题
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap on the background area counts the same as the continue image.
        if (binding.imgContinue == v || binding.viewBgExplainComplete == v) {
            //进入下一题
            nextExercise();
        }
    }

}
