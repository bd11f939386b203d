/*
 * View holder that binds one LearnCompleteWord row through data binding; initView attaches the
 * binding to the inflated layout before any bindData call uses it.
 */
package com.fz.module.customlearn.learncomplete;

import android.view.View;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnCompleteWordBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnCompleteWordVH<D extends LearnCompleteWord> extends BaseViewHolder<D> {

    private ModuleCustomlearnItemLearnCompleteWordBinding binding;

    @Override
    public void initView(View view) {
        // binding stays null until this runs, so bindData depends on initView being called first
        // for this view.
        binding = ModuleCustomlearnItemLearnCompleteWordBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_learn_complete_word;
    }

    @Override
    public void bindData(D item, int position) {
        // Delegates to bindWord, which a subclass can also call with its own item type D.
        bindWord(item, position);
    }

    public void bindWord(D item, int position) {
        binding.setLearnCompleteWord(item);
        // Applies the new item at once instead of on the next frame, so a recycled row does not
        // briefly show its previous word.
        binding.executePendingBindings();
    }
}
