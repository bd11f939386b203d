/*
 * Shows a single banner for a VIP plus module: the module title and the picture of the first
 * jk_slider entry, loaded with a placeholder, centre crop and 6dp rounded corners. Each bind
 * reports an ad impression for that entry. Tapping the picture reports an ad click and opens the
 * entry's web page in FZWebViewActivity. Only index 0 of jk_slider is read, so the module must
 * carry at least one entry.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhVipPlusJkSliderBinding;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;
import refactor.business.webview.ui.FZWebViewActivity;

public class VipPlusJkSliderVH extends MyBaseViewHolder {

    public VipPlusJkSliderVH() {
        // Lets ARouter inject fields into this holder when it is constructed.
        ARouter.getInstance().inject(this);
    }


    VhVipPlusJkSliderBinding binding;

    @Override
    public void initView(View view) {
        binding = VhVipPlusJkSliderBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_vip_plus_jk_slider;
    }

    @Override
    public void onBindData(Object o, int position) {
        VipPlusModule plusModule = (VipPlusModule) o;
        bindData(plusModule, position);
    }

    public void bindData(VipPlusModule plusModule, int position) {
        // The impression is sent on every bind, so rebinding the same card reports it again.
        FZHomeVipPlusTrack.trackAdImpression("SVIP畅学计划banner", plusModule.jk_slider.get(0).id, plusModule.jk_slider.get(0).title, null);
        binding.tvTitle.setText(plusModule.title);
        ImageLoader loader = ImageLoader.getInstance();
        ImageView imageView = binding.imgJk;
        LoaderOptions options = new LoaderOptions();
        options.placeholder(R.drawable.bg_default_slide_big);
        options.url(plusModule.jk_slider.get(0).pic);
        options.radius(FZUtils.dip2px(context, 6));
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        loader.load(imageView, options);

        // The listener is replaced on each bind and captures the module from that bind.
        binding.imgJk.setOnClickListener(v -> {
            FZHomeVipPlusTrack.trackAdClick("SVIP畅学计划banner", plusModule.jk_slider.get(0).id, plusModule.jk_slider.get(0).title, null);
            FZWebViewActivity.intentForUrl(context, plusModule.jk_slider.get(0).getWebSiteUrl()).start();
        });
    }
}
