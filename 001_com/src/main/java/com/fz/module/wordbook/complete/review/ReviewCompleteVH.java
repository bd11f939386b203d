/*
 * Row holder for the reviewed-word list: it names the vocabulary item layout, binds that view
 * once, and hands each CompleteVocabulary to data binding.
 */
package com.fz.module.wordbook.complete.review;

import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.CompleteVocabulary;
import com.fz.module.wordbook.databinding.ModuleWordbookItemReviewCompleteVocabluaryBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReviewCompleteVH extends BaseViewHolder<CompleteVocabulary> {

    private ModuleWordbookItemReviewCompleteVocabluaryBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_review_complete_vocabluary;
    }

    @Override
    public void initView(View view) {
        binding = ModuleWordbookItemReviewCompleteVocabluaryBinding.bind(view);
    }

    @Override
    public void bindData(CompleteVocabulary data, int position) {
        // INVISIBLE hides the divider on the first row but keeps its space, so no line shows above
        // the list while every row keeps the same height.
        binding.viewLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.setVocabulary(data);
        // Applies the binding at once, so a recycled row shows its new word immediately instead of
        // on a later frame.
        binding.executePendingBindings();
    }
}
