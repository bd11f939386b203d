/*
 * Row holder for the notice list. The adapter inflates the layout from getLayoutId, initView binds
 * it once per row, and bindData pushes each UGCNoticeListBean into that binding.
 */
package com.fz.ugc.notice;

import android.view.View;

import com.fz.ugc.R;
import com.fz.ugc.databinding.ModuleUgcItemNoticeBinding;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.pelbelor.commonadapter.BaseViewHolder;

public class NoticeItemVH extends BaseViewHolder<UGCNoticeListBean> {

    private ModuleUgcItemNoticeBinding binding;

    @Override
    public void initView(View itemView) {
        binding = ModuleUgcItemNoticeBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_ugc_item_notice;
    }

    @Override
    public void bindData(UGCNoticeListBean data, int position) {
        binding.setNotice(data);
        // Applies the binding immediately, so a recycled row never shows the previous item's data
        // for a frame.
        binding.executePendingBindings();
    }

}
