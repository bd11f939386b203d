/*
 * Shows one rounded banner ad for a VipPlusModule, built from the first entry of its common_ad
 * list. bindData casts its item and passes it to bindModule, which loads the image and wires the
 * card tap to the callback and then the ad jump. bindModule also wires the close button to the
 * callback and records one impression on each bind. initView must run first, because it creates
 * the binding that every bind uses.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.databinding.VhVipPlusHomeCommonAdBinding;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;
import refactor.common.baseUi.FZBaseViewHolder;

public class VipPlusCommonAdVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; both click handlers check it before calling.
     */
    private Callback callback;
    private VhVipPlusHomeCommonAdBinding binding;

    @Override
    public int getLayoutId() {
        return 2131494970;
    }

    public VipPlusCommonAdVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37729,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindModule((VipPlusModule) data, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 37727,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent's setup runs first, then the generated binding is attached to the same root
        // view.
        super.initView(itemView);
        binding = VhVipPlusHomeCommonAdBinding.bind(itemView);
    }

    /**
     * A null module leaves the card exactly as it was, including the image and listeners from any
     * earlier bind.
     */
    public void bindModule(VipPlusModule module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 37728,
                new Class[]{VipPlusModule.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any failure while binding, such as an empty common_ad list, is caught and printed. The
        // card then drops the image and listeners it had from an earlier bind.
        if (module != null) {
            try {
                ImageLoader loader = ImageLoader.getInstance();
                ImageView imageView = binding.imgAd;
                LoaderOptions options = new LoaderOptions();
                // The same resource serves as the placeholder while loading and as the image on
                // load error.
                options.setPlaceholderResId(2131099740);
                options.setErrorResId(2131099740);
                options.setUrl(module.common_ad.get(0).pic);
                // Corners are rounded to 8 dp, with center crop also requested, so the image fills
                // the card.
                options.setRoundRadius(FZUtils.dpToPx(context, 8));
                options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                        LoaderOptions.Transformation.ROUND});
                loader.load(imageView, options);
                // A card tap reports the ad, then jumps through AdJumpHelper. The cast means the
                // first common_ad entry must implement AdJumpService.AdJumpInterface, or the tap
                // throws.
                binding.getRootLayout().setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37730,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (callback != null) {
                            // common_ad is read again at tap time, so the handler acts on the list
                            // as it is then, not as it was when bound.
                            callback.onAdClicked(module.common_ad.get(0));
                        }
                        AdJumpHelper.jumpByAdInfo(context, (AdJumpService.AdJumpInterface) module.common_ad.get(0));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                // The close button only reports the module and the ad to the callback; no view is
                // hidden or changed here.
                binding.imgClose.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37731,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (callback != null) {
                            callback.onModuleAdClicked(module, module.common_ad.get(0));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                // Fires on every bind, so each rebind of the same module records another
                // impression.
                FZHomeVipPlusTrack.trackAdImpression("VIP+底banner", module.common_ad.get(0).id, module.common_ad.get(0).title, null);
            } catch (Exception e) {
                e.printStackTrace();
                binding.imgAd.setImageDrawable(null);
                binding.getRootLayout().setOnClickListener(null);
                binding.imgClose.setOnClickListener(null);
            }
        }
    }

    /**
     * onAdClicked gets the tapped ad; onModuleAdClicked gets the module together with the ad whose
     * close button was tapped.
     */
    public interface Callback {
        void onAdClicked(FZAdvertBean advert);

        void onModuleAdClicked(VipPlusModule module, FZAdvertBean advert);
    }
}
