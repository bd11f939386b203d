/*
 * Binds an advert to a bottom floating banner. It loads the advert picture as a rounded,
 * center-cropped image. A tap on the picture goes to the listener and then to the ad jump helper,
 * and a tap on the close icon goes only to the listener. The view binding is created in initView,
 * so binding data must come after it. Once the view is laid out, the image width is capped at the
 * screen width minus 24dp.
 */
package refactor.business.main.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeBottomFloatAdBinding;
import com.prilavex.peiyin.util.AdJumpHelper;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class HomeBottomFloatAdVH extends FZBaseViewHolder {


    /**
     * Set in initView and null before it.
     */
    private VhHomeBottomFloatAdBinding binding;

    /**
     * May be null; each click handler checks it before calling.
     */
    private OnClickListener listener;

    public HomeBottomFloatAdVH(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_bottom_float_ad;
    }

    @Override
    public void bindData(Object data, int pos) {
        // The data must be an FZAdvertBean, or the cast throws ClassCastException.
        bindAd((FZAdvertBean) data, pos);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        binding = VhHomeBottomFloatAdBinding.bind(root);
    }

    public void bindAd(final FZAdvertBean advert, int pos){
        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(advert.pic);
        // The 6dp corner radius is converted to pixels with the holder's context.
        options.setRoundRadius(FZUtils.dpToPx(context, 6));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        imageLoader.load(binding.imgBg, options);
        binding.imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The listener is notified first, then the jump runs whether or not a listener
                    // exists; the advert must also implement AdJumpInterface, or the cast throws.
                    listener.onAdItemClick(advert);
                }
                AdJumpHelper.jumpByAdInfo(context, (AdJumpService.AdJumpInterface) advert);
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Close does nothing by itself; hiding the banner is left to the listener,
                    // which receives the clicked view.
                    listener.onAdViewClick(v,advert);
                }
            }
        });
        // Posted so the check runs after layout, when getWidth holds the real width. Example: on a
        // 1080px-wide screen at 3x density the cap is 1080 - 72 = 1008px, so a width of 1008px or
        // more is set to 1008px.
        binding.imgBg.post(new Runnable() {
            @Override
            public void run() {
                //如果图片宽度太大，限制其宽度
                if (binding.imgBg.getWidth() >= FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 24)) {
                    ViewGroup.LayoutParams lp = binding.imgBg.getLayoutParams();
                    lp.width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 24);
                    binding.imgBg.setLayoutParams(lp);
                }
            }
        });
    }

    public interface OnClickListener{
        void onAdViewClick(View view, FZAdvertBean bean);
        void onAdItemClick(FZAdvertBean bean);
    }
}
