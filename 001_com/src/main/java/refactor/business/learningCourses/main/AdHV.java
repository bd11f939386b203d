/*
 * Shows the advert list of a StudyIndexWrapper as a ConvenientBanner inside a list row. initView
 * caches the banner. Each bindData casts the row data and hands it to setupBanner, which installs
 * ItemAdHV page holders over data.ad and sets the indicator and turning mode by list size. For
 * each page the banner calls createView, which inflates the page and keeps its ImageView, then
 * UpdateUI, which loads the advert picture and sets a click handler that sends a tracking event
 * and jumps by the advert's data. Every method first asks PatchProxy with the class's static
 * changeQuickRedirect and returns early when that reports the call as supported.
 */
package refactor.business.learningCourses.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.prilavex.peiyin.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 轮播图
 */

public class AdHV extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found in initView; setupBanner dereferences it, so bindData must follow initView.
     */
    private ConvenientBanner banner;

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 35013, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        banner = rootView.findViewById(R.id.banner);
    }

    @Override
    public int getLayoutId() {
        return 2131494024;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35015, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException unless the row item is a StudyIndexWrapper.
        setupBanner((StudyIndexWrapper) data, position);
    }

    public void setupBanner(StudyIndexWrapper data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35014, new Class[]{StudyIndexWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ConvenientBanner studyIndexAdBanner = banner;

        // Each page gets a fresh ItemAdHV from the creator, and each element of data.ad is later
        // handed to that holder's UpdateUI as an Object.
        studyIndexAdBanner.setPages(new CBViewHolderCreator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ItemAdHV createHolder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35016, new Class[0], ItemAdHV.class);
                if (result.isSupported) {
                    return (ItemAdHV) result.result;
                }
                return new ItemAdHV();
            }
        }, data.ad);

        //设置两个点图片作为翻页指示器
        studyIndexAdBanner.setPageIndicator(new int[]{2131233659, 2131233660});

        //设置指示器的方向
        studyIndexAdBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // With exactly one advert, turning, looping and swiping are all switched off so the single
        // page stays still. Any other size, an empty list included, takes the looping branch;
        // data.ad must not be null here.
        if (data.ad.size() == 1) {
            banner.stopTurning();
            banner.setCanLoop(false);
            banner.setManualPageable(false);
        } else {
            // The isTurning check keeps a rebind from calling startTurning again on a banner that
            // is already turning; pages advance every 3000 ms.
            if (!banner.isTurning()) {
                banner.startTurning(3000L);
            }
            banner.setCanLoop(true);
            banner.setManualPageable(true);
        }
        studyIndexAdBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    public static class ItemAdHV implements com.bigkoo.convenientbanner.holder.Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set by createView and read by bindAdvert, so createView must run before UpdateUI on the
         * same holder.
         */
        private ImageView imageView;

        ItemAdHV() {
        }

        @Override
        public View createView(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35018, new Class[]{Context.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Inflated without a parent; only the iv_ad reference is kept for later binding.
            View view = LayoutInflater.from(context)
                    .inflate(2131493993, null);
            imageView = (ImageView) view.findViewById(R.id.iv_ad);
            return view;
        }

        public void bindAdvert(final Context context, final int position, final FZAdvertBean advert) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), advert}, this, changeQuickRedirect, false, 35019, new Class[]{Context.class, Integer.TYPE, FZAdvertBean.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The picture shows the same drawable while loading and on failure, and is
            // center-cropped, then rounded with a 6 dp radius converted to pixels for this
            // context.
            LoaderOptions options = new LoaderOptions();
            options.placeholder(2131099740);
            options.error(2131099740);
            options.cornerRadius(FZUtils.dpToPx(context, 6));
            options.url(advert.pic);
            options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            imageLoader.load(imageView, options);
            // A new listener replaces the old one on every bind, so a reused page reacts with the
            // advert and position it was last bound to.
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When a patch handles the click, the view click is still recorded before
                    // returning, as in the normal path.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35023, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    trackBannerClick(advert.title, advert.id, position);
                    // The cast requires the advert bean to implement
                    // AdJumpService.AdJumpInterface, or the click throws.
                    AdJumpHelper.jumpByAdInfo(context, (AdJumpService.AdJumpInterface) advert);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Sends a course_click event with fixed page, tab and module values plus the banner's
         * title and id.
         */
        private void trackBannerClick(String title, String id, int position) {
            Map<String, Object> properties;
            if (PatchProxy.proxy(new Object[]{title, id, new Integer(position)}, this, changeQuickRedirect, false, 35020, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            properties = new HashMap<>();
            properties.put("page", "学习");
            properties.put("page_tab", "学课程");
            properties.put("page_module", "banner");
            properties.put("banner_title", title);
            properties.put("banner_id", id);
            // Sort is one-based: the first page, position 0, is reported as "1".
            properties.put("sort", String.valueOf(position + 1));
            FZSensorsTrack.track("course_click", properties);
        }

        @Override
        public void UpdateUI(Context context, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(i), obj}, this, changeQuickRedirect, false, 35021, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            bindAdvert(context, i, (FZAdvertBean) obj);
        }
    }
}
