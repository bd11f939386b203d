/*
 * Fallback question fragment whose answer view holds two buttons. Showing it starts the view
 * model's time limit, and clicking either button finishes the evaluation.
 */
package com.fz.module.evaluation.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fz.module.evaluation.databinding.ModuleEvaluationViewQuestionTestBinding;

public class TestQuestionFragment extends QuestionFragment<BaseQuestion> implements View.OnClickListener {
    private ModuleEvaluationViewQuestionTestBinding testBinding;

    @Override
    public View createAnswerView() {
        testBinding = ModuleEvaluationViewQuestionTestBinding.inflate(LayoutInflater.from(context), binding.questionContainer, false);
        testBinding.setClickListener(this);
        return testBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once per created view, after onCreateView has set viewModel, so the time limit
        // starts only when the view exists.
        viewModel.startTimeLimit();
    }

    @Override
    public void onClick(View v) {
        // Compares by reference with the binding's buttons; clicks from any other view do nothing.
        if (testBinding.btnFirst == v) {
            viewModel.finishThisEvaluation();
        } else if (testBinding.btnSecond == v) {
            viewModel.finishThisEvaluation();
        }
    }
}
