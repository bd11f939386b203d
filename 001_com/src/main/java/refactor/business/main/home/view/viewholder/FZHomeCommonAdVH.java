/*
 * Shows one home-page advert image and routes its two taps. bindData acts only on an
 * FZHomeCommonAD. It loads the picture of the first entry in its adList into the binding's image
 * view, with center-crop and rounded corners, and keeps the object in commonAd for the click
 * listeners. A tap on the whole row reports that first advert to the Callback and then opens it
 * through AdJumpHelper. A tap on the close view only reports to the Callback. initView must run
 * before bindData, because bindData uses the binding that initView creates.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.databinding.FzViewHomeCommonAdBinding;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.model.bean.FZHomeCommonAD;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZHomeCommonAdVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FzViewHomeCommonAdBinding binding;
    /**
     * Receives row and close taps and may be null. Without it a row tap still opens the advert,
     * and a close tap only records the click.
     */
    private Callback callback;
    /**
     * The click listeners read this field when tapped, not a value captured at bind time, so they
     * always act on the most recent bind.
     */
    private FZHomeCommonAD commonAd;

    public FZHomeCommonAdVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return 2131493840;
    }

    @Override
    public void initView(View view) {
        // When a patch handles this method, the proxy reports it as supported and the original
        // body is skipped. The same guard opens each method and listener below.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37487, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        binding = FzViewHomeCommonAdBinding.bind(view);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 37488, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other item type is ignored, and the previous image and listeners stay in place.
        if (o != null && o instanceof FZHomeCommonAD) {
            // An empty adList makes get(0) throw here. The exception is printed, and the row keeps
            // its earlier image and listeners.
            try {
                FZHomeCommonAD homeAd = (FZHomeCommonAD) o;
                ImageLoader loader = ImageLoader.getInstance();
                LoaderOptions options = new LoaderOptions();
                // The same drawable serves as the placeholder while loading and as the fallback on
                // error.
                options.setPlaceholderResId(2131099740);
                options.setErrorResId(2131099740);
                options.setUrl(homeAd.adList.get(0).pic);
                // This is set only after the first entry was read, so an empty list never replaces
                // the earlier group.
                commonAd = homeAd;
                // Round radius is 8dp converted to pixels for the current screen density.
                options.setRoundRadius(FZUtils.dpToPx(context, 8));
                options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
                loader.load(binding.ad, options);

                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Even when a patch handles the click, tracking runs before returning, so
                        // the tap is recorded either way.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37489, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (callback != null) {
                            callback.onAdClick(commonAd.adList.get(0));
                        }
                        // The cast requires the first advert to implement AdJumpInterface.
                        // Otherwise this throws inside the listener, outside the try in bindData.
                        AdJumpHelper.jumpByAdInfo(context, (AdJumpService.AdJumpInterface) commonAd.adList.get(0));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                binding.close.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37490, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (callback != null) {
                            // The whole group and its first advert are passed together. This
                            // holder hides nothing itself, so any dismissal is up to the callback.
                            callback.onAdItemClick(commonAd, commonAd.adList.get(0));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both methods receive the first advert of the group bound last.
     */
    public interface Callback {
        //点击广告
        void onAdClick(FZAdvertBean bean);

        //点击关闭按钮
        void onAdItemClick(FZHomeCommonAD homeAd, FZAdvertBean bean);
    }
}
