/*
 * Row holder for a RankTime. initView binds the item layout, and bindTime hands the period to the
 * layout binding, which renders it.
 */
package com.fz.module.dub.rank;

import android.view.View;

import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemRankTimeBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class RankTimeVH extends BaseViewHolder {

    private ModuleDubItemRankTimeBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_rank_time;
    }

    @Override
    public void initView(View view) {
        binding = ModuleDubItemRankTimeBinding.bind(view);
    }

    @Override
    public void bindData(Object moduleEntity, int position) {
        // The cast throws ClassCastException if the adapter passes anything other than a RankTime.
        bindTime((RankTime) moduleEntity, position);
    }

    /**
     * position is not used; the row depends only on the period itself.
     */
    public void bindTime(RankTime time, int position) {
        binding.setRankTime(time);
    }
}
