/*
 * Binds one ranked show row. initView prepares the binding and the cover and avatar image options
 * and sizes the cover once per holder. bindShow then pushes the show, the options, the one-based
 * rank and this click listener into the layout. Clicks on the avatar or title open the author's
 * detail page through the router-resolved dub dependence.
 */
package com.fz.module.dub.rank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemRankShowBinding;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;

public class RankShowVH extends BaseViewHolder implements View.OnClickListener {

    private ModuleDubItemRankShowBinding binding;
    private LoaderOptions coverOptions;
    private LoaderOptions placeholderOptions;

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_rank_show;
    }

    @Override
    public void initView(View view) {
        binding = ModuleDubItemRankShowBinding.bind(view);
        LoaderOptions options = Injection.createColorOptions();
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // Cover images get a center crop plus rounded corners of 4 dp converted to pixels.
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        coverOptions = options;
        placeholderOptions = Injection.createAvatarOptions();

        // Cover width scales with the screen (128 of 375), height keeps a 128:72 ratio
        ViewGroup.LayoutParams params = binding.coverImage.getLayoutParams();
        // Example for a 1080 px wide screen: width = 1080*128/375 = 368 with integer division, and
        // height = 72*368/128 = 207.
        params.width = FZUtils.getScreenWidth(context) * 128 / 375;
        params.height = 72 * params.width / 128;
        binding.coverImage.setLayoutParams(params);
    }

    @Override
    public void bindData(Object moduleEntity, int position) {
        bindShow((RankShow) moduleEntity, position);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored. The user id comes from the show currently bound,
        // so it follows recycling.
        if(v == binding.avatarImage || v == binding.titleText) {
            DubDependence ability = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
            // If the router cannot resolve the dependency, nothing happens. The cast throws if the
            // holder's context is not an Activity.
            if(ability != null) {
                ability.openDetail((Activity) context, binding.getRankShow().getUid());
            }
        }
    }

    public void bindShow(RankShow show, int position) {
        binding.setRankShow(show);
        binding.setImageOptions(coverOptions);
        binding.setAvatarOptions(placeholderOptions);
        // position is zero-based, so the first row shows rank 1.
        binding.setRank(position + 1);
        binding.setClickListener(this);
        // Applies the bindings immediately rather than on the next frame, so a recycled row does
        // not briefly show the previous show.
        binding.executePendingBindings();
    }
}
