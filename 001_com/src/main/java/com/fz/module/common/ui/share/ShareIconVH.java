/*
 * RecyclerView cell for one share option in ShareDialog. initView binds the item view and sets its
 * width from matchWidth. bindData then casts each item to IShareIcon and fills the image and title
 * from its resource ids.
 */
package com.fz.module.common.ui.share;

import android.view.View;
import android.view.ViewGroup;

import com.fz.module.common.R;
import com.fz.module.common.databinding.ModuleCommonItemShareIconBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ShareIconVH extends BaseViewHolder {
    private ModuleCommonItemShareIconBinding binding;
    /**
     * Fixed at construction, so every cell made by one holder instance uses the same width rule.
     */
    private boolean matchWidth;

    public ShareIconVH(boolean matchWidth) {
        super();
        this.matchWidth = matchWidth;
    }

    @Override
    public void bindData(Object data, int position) {
        // The cast throws ClassCastException if the adapter supplies anything that is not an
        // IShareIcon.
        bindIcon((IShareIcon) data, position);
    }

    @Override
    public void initView(View itemView) {
        this.binding = ModuleCommonItemShareIconBinding.bind(itemView);

        // b is the item view held by BaseViewHolder
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_common_item_share_icon;
    }

    public void bindIcon(IShareIcon icon, int position) {
        // initView must already have set the binding before this runs.
        binding.iconView.setImageResource(icon.getIconResId());
        binding.titleView.setText(icon.getTitleResId());
    }
}
