/*
 * Row holder for one tested word: getLayoutId names the row layout, initView keeps its data
 * binding, and bindData casts the adapter item to Vocabulary and passes it to bind.
 */
package com.fz.module.wordbook.complete.test;

import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.databinding.ModuleWordbookItemTestCompleteVocabluaryBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WordTestVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookItemTestCompleteVocabluaryBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_test_complete_vocabluary;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 17310, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleWordbookItemTestCompleteVocabluaryBinding.bind(itemView);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 17312, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not a Vocabulary fails here with a ClassCastException.
        bind((Vocabulary) o, position);
    }

    public void bind(Vocabulary item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 17311, new Class[]{Vocabulary.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Row 0 hides its divider with INVISIBLE rather than GONE, so it keeps its space and every
        // row stays the same height.
        binding.dividerLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.setVocabulary(item);
        // Applies the new vocabulary at once instead of on the next frame, so a recycled row never
        // briefly shows the previous word.
        binding.executePendingBindings();
    }
}
