/*
 * Row holder for one ranking period in the drop-down list, handing the item to its data-binding
 * layout.
 */
package com.fz.ugc.creation;

import android.view.View;

import com.fz.ugc.R;
import com.fz.ugc.databinding.ModuleUgcItemRankDateBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CreationRankDateVH extends BaseViewHolder<CreationRankDate> {
    private ModuleUgcItemRankDateBinding binding;

    @Override
    public void initView(View view) {
        binding = ModuleUgcItemRankDateBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_ugc_item_rank_date;
    }

    @Override
    public void bindData(CreationRankDate data, int position) {
        binding.setRankDate(data);
        // Binds immediately instead of on the next frame, so a recycled row does not briefly show
        // the previous period.
        binding.executePendingBindings();
    }
}
