/*
 * Binds one vocabulary row through data binding and turns its two buttons into mastery changes on
 * the shared view model. The adapter creates it with the view model, initView binds the inflated
 * layout, and bindItem then sets the item and click listener that onClick reads.
 */
package com.fz.module.wordbook.vocabulary;

import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemVocabularyBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VocabularyItemVH extends BaseViewHolder implements View.OnClickListener {
    private ModuleWordbookItemVocabularyBinding binding;
    private final VocabularyViewModel viewModel;

    public VocabularyItemVH(VocabularyViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void initView(View view) {
        binding = ModuleWordbookItemVocabularyBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_vocabulary;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The review button marks the bound word as mastered and the learn button unmarks it; any
        // other view only reaches the analytics call.
        if (v == binding.reviewButton) {
            viewModel.masterWord(binding.getItem(), true);

            TrackHelper.getInstance().trackPageClick("词书词汇详情", null, "按钮", "已掌握", null);
        } else if (v == binding.learnButton) {
            viewModel.masterWord(binding.getItem(), false);

            TrackHelper.getInstance().trackPageClick("词书词汇详情", null, "按钮", "取消掌握", null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object item, int position) {
        bindItem((VocabularyItem) item, position);
    }

    public void bindItem(VocabularyItem item, int position) {
        binding.setClickListener(this);
        binding.setItem(item);
        // Applies the new item at once so a recycled row does not keep showing the previous word;
        // the divider is hidden on the first row only.
        binding.executePendingBindings();
        binding.dividerLine.setVisibility(position == 0? View.GONE: View.VISIBLE);
    }
}
