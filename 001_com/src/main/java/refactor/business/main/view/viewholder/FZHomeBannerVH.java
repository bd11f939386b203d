/*
 * Drives the home-page banner carousel: a ConvenientBanner whose pages come from the wrapper's
 * slider list, sized from the screen width and turning automatically when there is more than one
 * slide. bindData casts to FZHomeWrapper and calls bindWrapper. bindWrapper stores the list in
 * slides and hands it to the banner with a creator that makes one ImageHolderView per page. Each
 * ImageHolderView builds its page in createView and fills it in UpdateUI. It reads, and may
 * shrink, that same slides list, and its click mask reports taps to the OnHomeBannerListener given
 * to the constructor.
 */
package refactor.business.main.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHomeBannerVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mBanner)
    ConvenientBanner<FZHomeWrapper.Slider> mBanner;

    /**
     * Holds the same list object as wrapper.slider, not a copy. ImageHolderView removes entries
     * from it, and its click handler checks positions against it.
     */
    private List<FZHomeWrapper.Slider> slides;
    /**
     * Set on the banner's ViewPager on every bind.
     */
    private View.OnTouchListener touchListener;
    /**
     * Called on any in-range banner tap without a null check, so it must be non-null once slides
     * can be clicked.
     */
    private OnHomeBannerListener bannerListener;

    public FZHomeBannerVH(View.OnTouchListener touchListener, OnHomeBannerListener bannerListener) {
        this.touchListener = touchListener;
        this.bannerListener = bannerListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_item_banner;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 39605, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        ViewGroup.LayoutParams params = this.mBanner.getLayoutParams();
        // Keeps a 375:220 width-to-height ratio. Multiplying before dividing keeps integer
        // precision: a 1080 px screen gives 1080 * 220 / 375 = 633 px.
        params.height = (FZScreenUtils.getScreenWidth(this.context) * 220) / 375;
        this.mBanner.setLayoutParams(params);
    }

    public void bindWrapper(FZHomeWrapper wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 39606, new Class[]{FZHomeWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no slides the whole row is hidden, and the banner keeps whatever pages and turning
        // state it had.
        if (wrapper.slider == null || wrapper.slider.isEmpty()) {
            this.itemView.setVisibility(View.GONE);
            return;
        }
        this.slides = wrapper.slider;
        this.itemView.setVisibility(View.VISIBLE);
        ConvenientBanner<FZHomeWrapper.Slider> convenientBanner = this.mBanner;
        // ConvenientBanner calls this creator to make page holders, and both of its methods return
        // a fresh ImageHolderView.
        convenientBanner.setPages(new CBViewHolderCreator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ImageHolderView createImageHolder() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39608, new Class[0], ImageHolderView.class);
                if (proxyResult.isSupported) {
                    return (ImageHolderView) proxyResult.result;
                }
                return new ImageHolderView();
            }

            @Override
            public Object createHolder() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39609, new Class[0], Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return createImageHolder();
            }
        }, this.slides);
        convenientBanner.setPageIndicator(new int[]{R.drawable.ic_dot_selected, R.drawable.ic_dot_unselected});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A single slide does not turn. Any other count starts turning pages every 3000 ms.
        if (this.slides.size() == 1) {
            this.mBanner.stopTurning();
        } else {
            this.mBanner.startTurning(3000L);
        }
        // setOnTouchListener replaces any listener an earlier bind set.
        this.mBanner.getViewPager().setOnTouchListener(this.touchListener);
    }

    /**
     * One banner page: an image, a clickable mask over it and a hidden ad badge on top. Its fields
     * are set in createView and must exist before UpdateUI runs.
     */
    public class ImageHolderView implements Holder<FZHomeWrapper.Slider> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View clickMask;
        private ImageView adTag;
        private ImageView image;

        @Override
        public View createView(Context context) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39610, new Class[]{Context.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            // Children stack in the order they are added, so the mask lies above the image and the
            // ad tag above the mask.
            FrameLayout frameLayout = new FrameLayout(context);
            this.image = new ImageView(context);
            TypedValue typedValue = new TypedValue();
            // The theme's selectableItemBackground becomes the mask's background for pressed
            // feedback. Width and height of -1 make the mask fill the frame.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            this.clickMask = new View(context);
            this.clickMask.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            this.clickMask.setBackgroundResource(typedValue.resourceId);
            this.clickMask.setClickable(true);
            frameLayout.addView(this.image);
            frameLayout.addView(this.clickMask);
            addAdTag(frameLayout, context);
            return frameLayout;
        }

        private void addAdTag(FrameLayout frameLayout, Context context) {
            if (PatchProxy.proxy(new Object[]{frameLayout, context}, this, changeQuickRedirect, false, 39611, new Class[]{FrameLayout.class, Context.class}, Void.TYPE).isSupported) {
                return;
            }
            // The badge wraps its content (-2), has a 25 dp right margin and starts GONE until
            // bindSlider shows it for an advert.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 5;
            params.rightMargin = FZScreenUtils.dp2px(context, 25);
            this.adTag = new ImageView(context);
            this.adTag.setImageResource(R.drawable.ad_tag_32);
            this.adTag.setLayoutParams(params);
            this.adTag.setVisibility(View.GONE);
            frameLayout.addView(this.adTag);
        }

        public void bindSlider(Context context, final int position, FZHomeWrapper.Slider sliderData) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), sliderData}, this, changeQuickRedirect, false, 39612, new Class[]{Context.class, Integer.TYPE, FZHomeWrapper.Slider.class}, Void.TYPE).isSupported) {
                return;
            }
            // sliderData.type must be non-null, since equals is called on it. Adverts never load
            // sliderData.pic into the image. Other slides hide the badge, which a reused page may
            // have shown.
            if (sliderData.type.equals("third_advert")) {
                this.adTag.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(sliderData.son_type)) {
                    // An advert without a son_type returns here, so this bind sets no click
                    // listener on its mask.
                    return;
                }
                FZLog.logError(sliderData.son_type);
                // A third_advert with a son_type is logged and taken out of the shared slides list
                // before the banner is notified. Positions of later slides shift down by one.
                FZHomeBannerVH.this.slides.remove(sliderData);
                FZHomeBannerVH.this.mBanner.notifyDataSetChanged();
            } else {
                this.adTag.setVisibility(View.GONE);
                FZImageLoadHelper.create().loadImage(context, this.image, sliderData.pic);
            }
            // position is captured at bind time. After a removal the same index can name a
            // different slide, and an index past the new end is ignored by the bounds check below.
            FZViewUtils.bindClickListener(this.clickMask, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39614, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // On a patched call the Sensors click is still tracked before returning,
                        // so the tap is recorded on both paths.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Checked against the live list: with 3 slides, positions 0 to 2 pass and
                    // anything else does nothing. The same index also picks the entry from
                    // YouMengEvent.bannerIds.
                    if (FZHomeBannerVH.this.slides.size() > position && position >= 0) {
                        FZHomeBannerVH.this.bannerListener.onBannerClick(FZHomeBannerVH.this.slides.get(position), v);
                        YouMengEvent.trackEventWithParam("home_banner", "clickword", YouMengEvent.bannerIds[position]);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * ConvenientBanner's callback for filling a page; it only forwards to bindSlider.
         */
        @Override
        public void UpdateUI(Context context, int position, FZHomeWrapper.Slider slider) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), slider}, this, changeQuickRedirect, false, 39613, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            bindSlider(context, position, slider);
        }
    }

    /**
     * The cast is unchecked, and null data fails at wrapper.slider in bindWrapper.
     */
    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 39607, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindWrapper((FZHomeWrapper) data, position);
    }

    /**
     * Receives the tapped slide and the view that was clicked.
     */
    public interface OnHomeBannerListener {
        void onBannerClick(FZHomeWrapper.Slider slider, View view);
    }
}
