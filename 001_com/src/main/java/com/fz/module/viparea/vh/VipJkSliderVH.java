/*
 * A view holder that shows a section title and one tappable rounded image, taken from the first
 * jk_slider entry of a VipModuleDataItem. The constructor runs ARouter injection to fill
 * vipAreaDependence, initView creates the view binding, and onBindData casts its data and calls
 * bindItem.
 */
package com.fz.module.viparea.vh;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.databinding.ModuleVipareaVhJkSliderBinding;

public class VipJkSliderVH extends MyBaseViewHolder {
    ModuleVipareaVhJkSliderBinding binding;

    @Override
    public void onBindData(Object data, int position) {
        bindItem((VipModuleDataItem) data, position);
    }

    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence vipAreaDependence;

    public VipJkSliderVH(){
        // Injection runs in the constructor, so the dependence is resolved once for each holder
        // instance before any bind.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_jk_slider;
    }

    public void bindItem(final VipModuleDataItem item, int position) {

        binding.titleView.setText(item.title);

        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.c7);
        // Only the first jk_slider entry is used; an empty list throws IndexOutOfBoundsException
        // here.
        options.setUrl(item.jk_slider.get(0).pic);
        options.setRoundRadius(FZUtils.dpToPx(context, 6));
        // The image is center-cropped first and then rounded with the 6dp radius set above.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        ImageLoader.getInstance().load(binding.icon, options);
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If injection found no dependence, the tap is ignored.
                if (vipAreaDependence != null) {
                    vipAreaDependence.openGiftCard(context, item.jk_slider.get(0).getWebSiteUrl());
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        binding = ModuleVipareaVhJkSliderBinding.bind(view);
    }
}
