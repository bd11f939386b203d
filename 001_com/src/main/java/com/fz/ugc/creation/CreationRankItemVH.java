/*
 * Row holder for one ranking entry: initView builds image-loading options and sizes the cover once
 * per holder, bindData hands the entry, options, 1-based rank and click listener to the layout,
 * and onClick opens the creator's page from the avatar or name.
 */
package com.fz.ugc.creation;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.ugc.R;
import com.fz.ugc.databinding.ModuleUgcItemCreationBinding;
import com.fz.ugc.ependenced.UGCDependence;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CreationRankItemVH extends BaseViewHolder<CreationRank> implements View.OnClickListener {
    private ModuleUgcItemCreationBinding binding;
    private LoaderOptions coverOptions;
    private LoaderOptions avatarOptions;

    @Override
    public void initView(View view) {
        binding = ModuleUgcItemCreationBinding.bind(view);
        // Cover images are center-cropped with 4 dp rounded corners and show a solid colour while
        // loading or on error.
        LoaderOptions coverOptions = new LoaderOptions();
        coverOptions.setPlaceholder(R.color.c7);
        coverOptions.setError(R.color.c7);
        coverOptions.setTransformations(new LoaderOptions.Transformation[]{
                LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        coverOptions.setRoundRadius(FZUtils.dpToPx(context, 4));
        this.coverOptions = coverOptions;
        LoaderOptions avatarOptions = new LoaderOptions();
        avatarOptions.setPlaceholder(R.mipmap.module_ugc_icon_default_avatar);
        avatarOptions.setError(R.mipmap.module_ugc_icon_default_avatar);
        this.avatarOptions = avatarOptions;
        // 封面宽度按 375 设计宽度等比缩放，宽高比 128:72
        ViewGroup.LayoutParams layoutParams = binding.imageFour.getLayoutParams();
        // Example: on a 1080 px wide screen the width is 1080*128/375 = 368 after integer division
        // and the height is 368*72/128 = 207.
        layoutParams.width = FZUtils.getScreenWidth(context) * 128 / 375;
        layoutParams.height = layoutParams.width * 72 / 128;
        binding.imageFour.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_ugc_item_creation;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.imageOne || v == binding.nameText) {
            // A null result from the route lookup is skipped, so the click is then only tracked.
            UGCDependence dependence = (UGCDependence) Router.getInstance().navigateByPath("/dependenceUgc/Ugc");
            if (null != dependence) {
                // Uses the entry most recently set by bindData.
                dependence.openPersonHome(context, binding.getCreationRank().getUid());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(CreationRank data, int position) {
        binding.setCreationRank(data);
        binding.setImageOptions(this.coverOptions);
        binding.setAvatarOptions(this.avatarOptions);
        // Converts the 0-based adapter position into the displayed rank, for example position 0
        // becomes rank 1.
        binding.setPosition(position + 1);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }
}
