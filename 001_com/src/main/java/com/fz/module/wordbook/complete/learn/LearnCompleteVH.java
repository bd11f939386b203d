/*
 * View holder for one word row of the learning-completion list. It binds the CompleteVocabulary to
 * the item layout and then fills the learn-count text.
 */
package com.fz.module.wordbook.complete.learn;

import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.CompleteVocabulary;
import com.fz.module.wordbook.databinding.ModuleWordbookItemLearnCompleteVocabularyBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnCompleteVH extends BaseViewHolder {
    private ModuleWordbookItemLearnCompleteVocabularyBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_learn_complete_vocabulary;
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleWordbookItemLearnCompleteVocabularyBinding.bind(itemView);
    }

    @Override
    public void bindData(Object itemData, int pos) {
        bindVocabulary((CompleteVocabulary) itemData, pos);
    }

    public void bindVocabulary(CompleteVocabulary completeVocabulary, int pos) {
        // The first row hides its divider but keeps its space, so only rows that sit below another
        // row show a separator.
        binding.divider.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.setVocabulary(completeVocabulary);
        // Applies the pending bindings at once rather than on the next frame, so the row is
        // complete before the count text is set.
        binding.executePendingBindings();
        // In learn mode getLearnCount is the entity's exercise_num. A value of 0 or 1 shows the
        // first-learn text, while 3 formats the learn-count string with 3.
        if (completeVocabulary.getLearnCount() <= 1) {
            binding.textCount.setText(R.string.module_wordbook_first_learn);
        } else {
            binding.textCount.setText(context.getString(
                    R.string.module_wordbook_learn_count, completeVocabulary.getLearnCount()));
        }
    }
}
