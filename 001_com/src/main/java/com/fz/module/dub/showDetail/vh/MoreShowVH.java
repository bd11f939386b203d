/*
 * Binds a more-show row. initView binds the layout and builds the image options once per holder,
 * and each bind passes the item and those same options to the data binding.
 */
package com.fz.module.dub.showDetail.vh;

import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemMoreShowBinding;
import com.fz.module.dub.showDetail.bean.MoreShow;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MoreShowVH<D extends MoreShow> extends BaseViewHolder {

    private ModuleDubItemMoreShowBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemMoreShowBinding.bind(itemView);
        // The options start from the module's color preset, then get a 4dp corner radius and
        // center-crop followed by rounding.
        LoaderOptions options = Injection.createColorOptions();
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
        loaderOptions = options;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_more_show;
    }

    @Override
    public void bindData(Object item, int position) {
        // The cast erases to MoreShow, so an item of any other type throws ClassCastException.
        bindShow((D) item, position);
    }

    public void bindShow(D item, int position) {
        binding.setMoreShow(item);
        // The same options object is reused for every item this holder binds.
        binding.setLoaderOptions(loaderOptions);
    }
}
