/*
 * Shows a single word with its phonetic text through data binding. createView inflates the layout
 * and starts the view model's time limit immediately, so the timer runs from inflation rather than
 * waiting for any audio. bindWordSubject only hands the subject to the binding. The click handler
 * has an empty body.
 */
package com.fz.module.evaluation.question.subject.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.module.evaluation.databinding.ModuleEvaluationViewSubjectWordBinding;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.fz.module.evaluation.question.subject.BaseSubject;
import com.fz.module.evaluation.question.subject.WordSubject;

public class WordSubjectView extends BaseSubjectView implements View.OnClickListener {

    private ModuleEvaluationViewSubjectWordBinding binding;
    private EvaluationViewModel viewModel;

    public WordSubjectView(EvaluationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bindSubject(BaseSubject subject) {
        // Any subject that is not a WordSubject throws ClassCastException here.
        WordSubject wordSubject = (WordSubject) subject;
        bindWordSubject(wordSubject);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void createView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ModuleEvaluationViewSubjectWordBinding.inflate(inflater, parent, false);
        // Unlike the audio view, the timer starts before bindSubject is called.
        viewModel.startTimeLimit();
    }

    public void bindWordSubject(WordSubject subject) {
        binding.setSubject(subject);
    }
}
