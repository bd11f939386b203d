/*
 * Binds the VIP+ module's slider list to a ConvenientBanner. It first logs an impression for every
 * slide, then hands the list to the banner, which builds one VipPlusSliderItemVH per page. Finally
 * it switches looping, auto-turning and manual swiping on or off based on how many slides there
 * are. initView must run before bindData, because the binding it reads is set there.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhVipPlusSliderBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;

public class VipPlusSliderVH extends BaseViewHolder<VipPlusModule> {
    VhVipPlusSliderBinding binding;

    @Override
    public int getLayoutId() { return R.layout.vh_vip_plus_slider; }

    @Override
    public void initView(View itemView) {
        binding = VhVipPlusSliderBinding.bind(itemView);
    }

    @Override
    public void bindData(VipPlusModule data, int pos) {
        VipPlusModule module = data;
        // Impressions are sent once per bind for every slide, with its one-based rank, rather than
        // as each page comes into view; an empty list sends none.
        for (int i = 0; i < module.slider.size(); i++) {
            VipPlusModule.SliderBean slider = module.slider.get(i);
            FZHomeVipPlusTrack.trackAdImpression("VIP+顶banner", slider.id,
                    slider.title, String.valueOf(i + 1));
        }

        ConvenientBanner convenientBanner = binding.convenientBanner;
        // The creator returns a fresh item holder whenever the banner asks, so each page keeps its
        // own ImageView and click listener.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public VipPlusSliderItemVH createHolder() {
                return new VipPlusSliderItemVH();
            }
        }, module.slider);
        convenientBanner.setPageIndicator(new int[]{R.drawable.circle_page_indicator, R.drawable.circle_page_indicator_order});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A single slide neither loops nor auto-turns
        if (module.slider.size() == 1) {
            binding.convenientBanner.stopTurning();
            binding.convenientBanner.setCanLoop(false);
            binding.convenientBanner.setManualPageable(false);
        } else {
            // Checking isTurning means startTurning is not called again on a rebind while the 3000
            // ms auto-turn is already running.
            if (!binding.convenientBanner.isTurning()) {
                binding.convenientBanner.startTurning(3000L);
            }
            binding.convenientBanner.setCanLoop(true);
            binding.convenientBanner.setManualPageable(true);
        }
        binding.convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }
}
