/*
 * Draws one spelling cell from its SpellWord. It shows the typed letter only while shown is set,
 * and it adds a gap view when a space came before the letter. Once the answer is checked, it
 * colours wrong letters red.
 */
package com.fz.module.customlearn.practice.question.spell;

import android.graphics.Color;
import android.view.View;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemSpellWordBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SpellWordVH extends BaseViewHolder {
    private ModuleCustomlearnItemSpellWordBinding binding;

    @Override
    public void bindData(Object t, int position) {
        bindWord((SpellWord) t, position);
    }

    @Override
    public void initView(View view) {
        binding = ModuleCustomlearnItemSpellWordBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_spell_word;
    }

    public void bindWord(SpellWord item, int position) {
        // The typed text is always set, and visibility alone decides whether the text shows, so a
        // deleted cell stays blank until it is typed again.
        binding.tvWord.setText(item.getTyped());
        // INVISIBLE rather than GONE keeps the empty cell's size, so the row does not shift as
        // letters appear.
        binding.tvWord.setVisibility(item.isShown() ? View.VISIBLE : View.INVISIBLE);
        binding.spaceEmpty.setVisibility(item.isSpace() ? View.VISIBLE : View.GONE);
        if (item.isChecked()) {
            // The typed value is never null here, because a cell is only checked after every cell
            // has been typed into.
            if (item.getTyped().equals(item.getLetter())) {
                binding.tvWord.setTextColor(Color.parseColor("#333333"));
            } else {
                binding.tvWord.setTextColor(Color.parseColor("#FF554C"));
            }
        } else {
            binding.tvWord.setTextColor(Color.parseColor("#333333"));
        }
    }
}
