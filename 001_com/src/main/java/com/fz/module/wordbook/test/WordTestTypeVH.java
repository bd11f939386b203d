/*
 * Binds one WordTestType to the list row layout through its generated binding class; initView
 * creates the binding from the inflated view, so it must run before bindData.
 */
package com.fz.module.wordbook.test;

import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemWordTestTypeBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WordTestTypeVH extends BaseViewHolder<WordTestType> {
    private ModuleWordbookItemWordTestTypeBinding binding;

    @Override
    public void initView(View view) {
        binding = ModuleWordbookItemWordTestTypeBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_word_test_type;
    }

    @Override
    public void bindData(WordTestType data, int position) {
        binding.setWordTestType(data);
        // Running pending bindings immediately makes a recycled row show this item's values before
        // it is drawn, rather than on a later frame.
        binding.executePendingBindings();
    }
}
