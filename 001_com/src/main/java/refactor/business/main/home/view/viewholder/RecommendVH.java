/*
 * Binds one recommended MoreShow item to its data-binding layout. initView creates the binding and
 * one set of image loader options, centre-crop then round corners, and each bindData hands both
 * the item and those shared options to the binding, so initView must run before bindData.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemVideoCompleteRecommendBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.dub.model.bean.MoreShow;

public class RecommendVH extends BaseViewHolder {
    private ItemVideoCompleteRecommendBinding binding;
    private LoaderOptions options;

    @Override
    public int getLayoutId() {
        return R.layout.item_video_complete_recommend;
    }

    @Override
    public void initView(View view) {
        binding = ItemVideoCompleteRecommendBinding.bind(view);
        // Built once per holder and then stored in the field, so every bind reuses the same
        // options object.
        LoaderOptions options = new LoaderOptions();
        // The placeholder and the error image are passed as dimension resource ids.
        options.setPlaceholderResId(R.dimen.px25);
        options.setErrorResId(R.dimen.px25);
        // The round radius is set in pixels, converted from 4dp for the current screen density.
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        // The transformations are listed in order, centre-crop first and then round.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        this.options = options;
    }

    @Override
    public void bindData(Object data, int pos) {
        bindData((MoreShow) data, pos);
    }

    public void bindData(MoreShow data, int pos) {
        // The layout reads the item and the options through its binding variables; this holder
        // does not set any view directly.
        binding.setMoreShow(data);
        binding.setLoaderOptions(options);
    }
}
