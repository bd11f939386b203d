/*
 * Draws one SpellWord slot in the spelling row, colouring it by correctness once the answer has
 * been checked.
 */
package com.fz.module.wordbook.common.question.spell;

import android.graphics.Color;
import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemSpellWordBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SpellWordVH extends BaseViewHolder {

    private ModuleWordbookItemSpellWordBinding binding;

    @Override
    public void initView(View itemView) {
        binding = ModuleWordbookItemSpellWordBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_spell_word;
    }

    @Override
    public void bindData(Object o, int position) {
        // The base holder is used as a raw type, so the item arrives as an Object and is cast
        // here.
        bindWord((SpellWord) o, position);
    }

    public void bindWord(SpellWord w, int position) {
        binding.tvWord.setText(w.getInput());
        binding.tvWord.setVisibility(w.isVisible() ? View.VISIBLE : View.INVISIBLE);
        // GONE rather than INVISIBLE means a letter that did not follow a space gets no extra gap.
        binding.spaceEmpty.setVisibility(w.isHinted() ? View.VISIBLE : View.GONE);
        if (w.isChecked()) {
            // A null input counts as wrong, and a correct letter stays the normal dark grey.
            int color = w.getInput() != null && w.getInput().equals(w.getAnswer()) ? Color.parseColor("#333333") : Color.parseColor("#FF554C");
            binding.tvWord.setTextColor(color);
        } else {
            // The colour is reset here because holders are recycled and may still show red from a
            // checked slot.
            binding.tvWord.setTextColor(Color.parseColor("#333333"));
        }
    }
}
