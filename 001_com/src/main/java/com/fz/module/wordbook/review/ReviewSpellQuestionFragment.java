/*
 * A spelling question screen for review. It uses the activity-scoped ReviewViewModel, so it shares
 * the question list and progress with ReviewActivity and the other review screens.
 */
package com.fz.module.wordbook.review;

import androidx.lifecycle.ViewModelProvider;

import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.question.spell.SpellQuestionFragment;

public class ReviewSpellQuestionFragment extends SpellQuestionFragment {
    @Override
    public BaseQuestionViewModel createViewModel() {
        return new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance())
                .get(ReviewViewModel.class);
    }
}
