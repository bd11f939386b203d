/*
 * Binds the show header row and handles its two clickable views. The follow text marks the show as
 * followed and reports it to the listener passed to the constructor. The header area routes to the
 * single video for the show's course id.
 */
package com.fz.module.dub.showDetail.vh;

import android.view.View;

import com.fz.module.dub.DubRouter;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemShowHeadBinding;
import com.fz.module.dub.showDetail.bean.ShowDetail;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ShowDetailVH<D extends ShowDetail> extends BaseViewHolder implements View.OnClickListener {

    private ModuleDubItemShowHeadBinding binding;
    private ShowDetailListener listener;

    public ShowDetailVH(ShowDetailListener listener) {
        this.listener = listener;
    }

    public interface ShowDetailListener {
        void onFollow(ShowDetail showDetail);
    }

    @Override
    public void bindData(Object data, int position) {
        bindDetail((D) data, position);
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemShowHeadBinding.bind(itemView);
        // The click listener is attached once here because it does not depend on the bound item.
        binding.setClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_show_head;
    }

    @Override
    public void onClick(View v) {
        if (binding.followText == v) {
            // The flag is set on the bound object before the callback, so the listener receives it
            // already marked as followed.
            binding.getShowDetail().setFollowed(true);
            listener.onFollow(binding.getShowDetail());
        } else if (binding.headLl == v) {
            DubRouter.navigateSingleVideoById(binding.getShowDetail().getCourseId());
        }
    }

    public void bindDetail(D detail, int position) {
        binding.setShowDetail(detail);
    }
}
