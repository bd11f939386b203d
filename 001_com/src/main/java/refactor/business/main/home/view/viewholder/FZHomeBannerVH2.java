/*
 * Shows the home page banner carousel in a list row and reports which slides are seen and clicked.
 * initView sizes the carousel. On the first bind, bindData fills a slides list and sets up the
 * pages, indicators, auto-turning and page listener; later binds only refill that list and
 * refresh. An ImageHolderView draws each page: it loads the image or shows a badge for third-party
 * adverts, reports a first showing through OnHomeBannerListener and routes taps to onBannerClick.
 * trackExposure records an impression only when the home page is visible, the whole row is on
 * screen and the slide id is not already marked ignored in the global data.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.advert.AdTrack;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.home.view.FZHomeShowFragment;
import refactor.business.main.model.bean.FZHomeBannerWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 首页Banner VH
 */

public class FZHomeBannerVH2 extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the generated binding assigns it, which is why startAutoPlay and
     * stopAutoPlay test it.
     */
    @BindView(R.id.banner)
    ConvenientBanner<FZHomeWrapper.Slider> mBanner;
    /**
     * Created on the first bind and handed to the banner as its page data; later binds mutate this
     * same list, so notifyDataSetChanged is enough for the banner to see the change. Null means
     * the banner has not been set up yet.
     */
    private List<FZHomeWrapper.Slider> slides;
    private View.OnTouchListener touchListener;
    private OnHomeBannerListener listener;
    private HomeViewModel viewModel;
    /**
     * Replaced on every bind; the page listener, attached once, reads it.
     */
    private FZHomeBannerWrapper currentWrapper;

    public FZHomeBannerVH2(View.OnTouchListener touchListener, OnHomeBannerListener listener, HomeViewModel viewModel) {
        this.touchListener = touchListener;
        this.listener = listener;
        this.viewModel = viewModel;
    }

    public void startAutoPlay() {
        // Each method starts with a PatchProxy check; when a loaded patch supports the call, the
        // patch runs and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37467, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mBanner != null) {
            // Advances the banner every 3000 ms, that is, every three seconds.
            mBanner.startTurning(3000L);
        }
    }

    public void stopAutoPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 37464, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // Tags the row view with this holder so code that has only the view can get back to it.
        itemView.setTag(this);

        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        // Height is 120/375 of the screen width, so 1080 px wide gives 1080*120/375 = 345 px after
        // integer division. When the screen is wider than tall, the height is the base instead, so
        // 1920x1080 also gives 345.
        int height = FZScreenUtils.getScreenWidth(context) * 120 / 375;
        if (FZScreenUtils.getScreenWidth(context) > FZScreenUtils.getScreenHeight(context)) {
            height = FZScreenUtils.getScreenHeight(context) * 120 / 375;
        }
        layoutParams.height = height;
        mBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37465, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data of any other type leaves the row unchanged, including its visibility.
        if (data instanceof FZHomeBannerWrapper) {
            itemView.setVisibility(View.VISIBLE);
            FZHomeBannerWrapper wrapper = (FZHomeBannerWrapper) data;
            currentWrapper = wrapper;
            // On rebinds the list is refilled in place rather than passed again to setPages, so
            // the turning state, indicator and listeners from the first bind stay as they were.
            if (slides != null) {
                slides.clear();
                slides.addAll(wrapper.banner);
                // 如果有，那么刷新广告
                mBanner.notifyDataSetChanged();
            } else {
                slides = new ArrayList<>();
                slides.addAll(wrapper.banner);
                itemView.setVisibility(View.VISIBLE);
                // The page factory makes an ImageHolderView for each page. It is an inner class,
                // so it can use slides, listener and mBanner.
                mBanner.setPages(() -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37469, new Class[0], ImageHolderView.class);
                    if (proxy.isSupported) return (ImageHolderView) proxy.result;
                    return new ImageHolderView();
                }, slides);
                mBanner.setPageIndicator(new int[]{2131232071, 2131232072});
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                // Only exactly one slide stops turning; an empty list or two or more slides start
                // turning every three seconds.
                if (slides.size() == 1) {
                    mBanner.stopTurning();
                } else {
                    mBanner.startTurning(3000L);
                }
                // Touches on the inner ViewPager go to the listener supplied by the parent.
                mBanner.getViewPager().setOnTouchListener(touchListener);
                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37471, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Reads the wrapper from the latest bind; later rebinds do not replace
                        // this listener.
                        if (currentWrapper.isVisible) {
                            // Even here, trackExposure still applies its own checks of home
                            // visibility and full on-screen size.
                            trackExposure(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Later pages are tracked through onPageSelected; the first page is tracked here
                // once, when the banner is set up.
                trackExposure(0);
            }
        }
    }

    /**
     * Records an impression for the slide at position, at most once per slide id across the app,
     * and only when the row is fully visible.
     */
    private void trackExposure(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37468, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //曝光埋点
        if (viewModel.isHomeVisible()) {
            Rect rect = new Rect();
            itemView.getGlobalVisibleRect(rect);
            // getGlobalVisibleRect gives the on-screen part of the row, and both sides must match
            // the measured size. A 1080x345 row scrolled half off screen yields a shorter rect and
            // is skipped.
            boolean totalHeight = (rect.height() == itemView.getMeasuredHeight());
            boolean totalWidth = (rect.width() == itemView.getMeasuredWidth());
            boolean totalView = totalHeight && totalWidth;
            if (totalView) {
                // position comes from the banner and must be within slides, or get throws.
                FZHomeWrapper.Slider advert = this.slides.get(position);
                if (!FZApplicationGlobalData.getInstance().isIgnored(advert.getId())) {
                    // Passes the index found by indexOf, which equals position unless an equal
                    // slide appears earlier in the list.
                    AdTrack.trackAdImpression("首页banner", advert.title, advert.id, this.slides.indexOf(advert));
                    // Marking the id in the application-wide data makes later pages, rebinds and
                    // other holders skip this slide.
                    FZApplicationGlobalData.getInstance().addIgnoredId(advert.getId());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493531;
    }

    /**
     * Draws one banner page: an image, a full-size clickable overlay that gives touch feedback,
     * and a badge that stays hidden unless the slide is a third-party advert.
     */
    public class ImageHolderView implements Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private FrameLayout container;
        private View clickMask;
        private ImageView imageView;
        private ImageView badgeView;

        @Override
        public View createView(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 37472, new Class[]{Context.class}, View.class);
            if (proxy.isSupported) return (View) proxy.result;
            container = new FrameLayout(context);
            imageView = new ImageView(context);
            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectableItemBackground to a resource id so the overlay shows
            // the standard pressed feedback.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            clickMask = new View(context);
            clickMask.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            clickMask.setBackgroundResource(outValue.resourceId);
            clickMask.setClickable(true);
            container.addView(imageView);
            // The overlay is added after the image so it sits on top and receives the taps; the
            // badge is added last, above both.
            container.addView(clickMask);
            addBadge(container, context);
            return container;
        }

        private void addBadge(FrameLayout frameLayout, Context context) {
            if (PatchProxy.proxy(new Object[]{frameLayout, context}, this, changeQuickRedirect, false, 37473, new Class[]{FrameLayout.class, Context.class}, Void.TYPE).isSupported) {
                return;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            // The badge sits at the top right, 25 dp in from the right edge, because the gravity
            // sets only the horizontal side.
            params.rightMargin = FZScreenUtils.dp2px(context, 25);
            badgeView = new ImageView(context);
            badgeView.setImageResource(2131232008);
            badgeView.setLayoutParams(params);
            badgeView.setVisibility(View.GONE);
            frameLayout.addView(badgeView);
        }


        @Override
        public void UpdateUI(Context context, int position, Object data) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 37475, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // data must be a Slider; any other type throws ClassCastException.
            bindSlider(context, position, (FZHomeWrapper.Slider) data);

        }

        public void bindSlider(final Context context, final int position, FZHomeWrapper.Slider slider) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), slider}, this, changeQuickRedirect, false, 37474, new Class[]{Context.class, Integer.TYPE, FZHomeWrapper.Slider.class}, Void.TYPE).isSupported) {
                return;
            }
            // For a third-party advert the badge shows and no image loads. An empty son_type stops
            // the method here, skipping tracking and the click setup; otherwise the slide is
            // logged, removed from slides and the banner is refreshed, and the rest still runs.
            if (slider.type.equals("third_advert")) {
                badgeView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(slider.son_type)) return;
                FZLog.logError(slider.son_type);
                slides.remove(slider);
                mBanner.notifyDataSetChanged();

            } else {
                badgeView.setVisibility(View.GONE);
                // Loads the picture with 6 dp rounded corners over a placeholder.
                FZImageLoadHelper.create().setPlaceholder(2131100200).loadRoundImage(context, imageView, slider.pic, FZScreenUtils.dp2px(context, 6));
            }
            try {
                // The fragment's static eventParams map holds the ids already reported, so
                // onBannerShown fires once per slide id while the map keeps the entry. Any
                // exception from the map or the listener is swallowed.
                if (TextUtils.isEmpty(FZHomeShowFragment.eventParams.get(slider.id))) {
                    if (listener != null) {
                        listener.onBannerShown(slider.id);
                    }
                    FZHomeShowFragment.eventParams.put(slider.id, "id");
                }
            } catch (Exception ignored) {
            }
            // The handler captures position and checks it against the current size of slides,
            // because the list can shrink after the page was drawn, through third-party removals
            // or rebinds.
            FZViewUtils.bindClickListener(clickMask, (view) -> {
                if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 37476, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (slides.size() > position && position >= 0) {
                    listener.onBannerClick(slides.get(position), view, position);

                    //首页”banner广告点击事件追踪“
                    FZHomeWrapper.Slider advert = slides.get(position);
                    AdTrack.trackAdClick("首页banner", advert.title, advert.id, position);
                }
            });

        }
    }

    /**
     * Implemented by whoever owns the holder, to handle taps on a slide and the first showing of
     * each slide id.
     */
    public interface OnHomeBannerListener {
        // banner item被点击事件
        void onBannerClick(FZHomeWrapper.Slider slider, View v, int position);

        // banner item 曝光事件
        void onBannerShown(String id);
    }
}
