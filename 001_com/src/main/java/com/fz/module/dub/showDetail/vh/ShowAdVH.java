/*
 * Binds one advertisement item to its data-binding layout, together with image loader options.
 */
package com.fz.module.dub.showDetail.vh;

import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemShowAdBinding;
import com.fz.module.dub.showDetail.bean.ShowAd;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ShowAdVH<D extends ShowAd> extends BaseViewHolder {

    private ModuleDubItemShowAdBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void bindData(Object data, int position) {
        bindAd((D) data, position);
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemShowAdBinding.bind(itemView);

        // The options are built once per holder and handed to the binding on every bind. They give
        // the image a center crop followed by 4 dp rounded corners, in the listed order.
        LoaderOptions options = Injection.createColorOptions();
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        loaderOptions = options;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_show_ad;
    }

    public void bindAd(D ad, int position) {
        binding.setShowAd(ad);
        // The same options object is passed for each ad, so changing it affects every item this
        // holder shows.
        binding.setLoaderOptions(loaderOptions);
    }
}
