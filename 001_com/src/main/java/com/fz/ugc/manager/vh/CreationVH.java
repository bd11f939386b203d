/*
 * Binds one creation-ranking item through data binding and sizes its cover from the screen width.
 * initView must run before bindData, because it creates the binding and the rounded-corner loader
 * options that every later bind reuses.
 */
package com.fz.ugc.manager.vh;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.ugc.R;
import com.fz.ugc.databinding.ModuleUgcItemCreationVideoBinding;
import com.fz.ugc.model.bean.UGCCreationRankBean;
import com.fz.ugc.view.RoundLoaderOptions;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CreationVH extends BaseViewHolder<UGCCreationRankBean> {

    private LoaderOptions loaderOptions;
    private ModuleUgcItemCreationVideoBinding binding;

    @Override
    public void initView(View view) {
        binding = ModuleUgcItemCreationVideoBinding.bind(view);
        loaderOptions = new RoundLoaderOptions(FZUtils.dpToPx(context, 4));

        // 按屏幕尺寸比例设置封面宽高
        ViewGroup.LayoutParams params = binding.picture.getLayoutParams();
        int margin = FZUtils.getScreenWidth(context);
        // Width is 139/375 of the screen width and height keeps a 139:78 ratio; with integer
        // division a 1080px screen gives 400 by 224.
        params.width = margin * 139 / 375;
        params.height = params.width * 78 / 139;

        binding.picture.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_ugc_item_creation_video;
    }

    @Override
    public void bindData(UGCCreationRankBean data, int position) {
        binding.setRank(data);
        binding.setOptions(loaderOptions);
        // Applies the rank and options at once rather than on the next frame, so a recycled row
        // does not briefly show the previous item.
        binding.executePendingBindings();
    }
}
