/*
 * Row view holder for the practice-complete vocabulary list. initView binds the row layout once
 * and paints a gradient on capsuleText. bindData then casts each item to PracticeVocabulary and
 * hands it to the layout's data binding, so what the row shows comes from the layout's binding
 * expressions.
 */
package com.fz.module.customlearn.practice.complete;

import android.graphics.Color;
import android.view.View;

import com.fz.lib.ui.helper.GradientSpan;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemPracticeVocabularyBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PracticeVocabularyVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initView; bind relies on it being non-null.
     */
    private ModuleCustomlearnItemPracticeVocabularyBinding binding;

    @Override
    public void bindData(Object arg, int i) {
        if (PatchProxy.proxy(new Object[]{arg, new Integer(i)}, this, changeQuickRedirect, false, 3519, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items must be PracticeVocabulary instances, or the cast throws ClassCastException.
        bind((PracticeVocabulary) arg, i);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3517, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleCustomlearnItemPracticeVocabularyBinding.bind(view);

        GradientSpan.Builder builder = new GradientSpan.Builder();
        builder.setTextView(binding.capsuleText);
        builder.setStartColor(Color.parseColor("#2CD3D7"));
        builder.setEndColor(Color.parseColor("#2ACF6F"));
        // Same gradient colours as the primary button in PracticeCompleteFragment, but with the
        // outline stroke hidden.
        builder.setHideStroke(true);
        builder.build().apply();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_practice_vocabulary;
    }

    public void bind(PracticeVocabulary vocabulary, int position) {
        if (PatchProxy.proxy(new Object[]{vocabulary, new Integer(position)}, this, changeQuickRedirect, false, 3518, new Class[]{PracticeVocabulary.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setVocabulary(vocabulary);
        // Applies the new vocabulary immediately rather than on the next frame, so a recycled row
        // never shows the previous item's values.
        binding.executePendingBindings();
    }
}
