/*
 * Shows a horizontally paging ad carousel with a blurred copy of the current ad's cover behind it,
 * a page indicator and timed auto-advance. initView finds the views, gives the pager a 1500 ms
 * scroller and starts a Handler that posts message 1 every 4500 ms; each message moves one page
 * forward unless a finger is down. bindVipData builds an adapter whose count is Integer.MAX_VALUE
 * when there is more than one ad, starts in the middle of that range and maps pager positions back
 * to ad indices with modulo. The touch listener and the handler share the touching flag, and
 * stopAutoScroll ends the cycle for good.
 */
package com.fz.module.viparea.vh;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.ui.view.IndicatorView;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.data.javabean.CenterVipAD;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.widget.ViewPagerScroller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipBannerVH extends MyBaseViewHolder {

    public ViewGroup layoutTitle;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public ImageView imageBlur;
    public ViewPager viewPager;
    public IndicatorView indicatorView;
    private ViewPagerScroller viewPagerScroller;
    /**
     * Set by the touch listener and read by the handler before each advance; both run on the main
     * thread, so no locking is needed.
     */
    private boolean touching = false;

    /**
     * Created in initView, so auto-paging runs before any data is bound; it is null after
     * stopAutoScroll, which the touch listener checks before re-posting.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vip_banner;
    }

    /**
     * Drops every pending page message and nulls the handler, so after this call the touch
     * listener no longer restarts paging.
     */
    public void stopAutoScroll(){
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onBindData(Object data, int pos) {
        bindVipData((IVipModuleDataItem) data, pos);
    }

    public void bindVipData(final IVipModuleDataItem data, final int pos) {

        // When the ad list fails the check, the method returns without touching any view, so a
        // reused holder keeps whatever it showed before.
        if (!checkNotEmpty(data.getCenterVipADItemList())) {
            return;
        }

        if (TextUtils.isEmpty(data.getTitle())) {
            layoutTitle.setVisibility(View.GONE);
        } else {
            layoutTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(data.getTitle());
            tvSubTitle.setText(data.getTitle());
        }

        // The backdrop starts with the first ad because the start page set below maps to index 0,
        // so background and page match before any selection event.
        MyImageLoader.getInstance().displayWithOptions(imageBlur, data.getCenterVipADItemList().get(0).getVipADCoverUrl(), MyImageLoader.getBlurOptions(25));

        // A new adapter on every bind also drops the previous adapter's cached page holders.
        viewPager.setAdapter(new MyPagerAdapter(data.getCenterVipADItemList()));

        // Keeps up to three pages on each side of the current one alive, so neighbouring pages
        // stay built for the transformer and for fast swipes.
        viewPager.setOffscreenPageLimit(3);

        // The true argument asks the pager to draw pages in reverse order while the transformer
        // scales them.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Earlier listeners are cleared on every bind, so a rebound holder keeps a single page
        // listener.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager positions run far past the list size; for example, position 301 with 3 ads
                // gives index 1, which drives both the indicator and the backdrop.
                i = i % data.getCenterVipADItemList().size();
                indicatorView.setCurrentPosition(i);
                MyImageLoader.getInstance().displayWithOptions(imageBlur, data.getCenterVipADItemList().get(i).getVipADCoverUrl(), MyImageLoader.getBlurOptions(25));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any event other than UP or CANCEL counts as touching, so auto-paging pauses while
                // a finger is down and restarts with a full 4.5 s delay on release.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    touching = false;

                    if (handler != null) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 4500);
                    }

                } else {
                    touching = true;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works while
                // the listener only tracks the finger.
                return false;
            }
        });

        // With one ad the adapter count is 1, so there is nothing to indicate and no start offset
        // is needed.
        if (data.getCenterVipADItemList().size() == 1) {
            indicatorView.setVisibility(View.GONE);
        } else {
            indicatorView.setVisibility(View.VISIBLE);
            // Starting at size × 100 (for example 400 with 4 ads) lands on ad index 0, since 400 %
            // 4 = 0, and leaves 400 pages to swipe back before position 0.
            viewPager.setCurrentItem(data.getCenterVipADItemList().size() * 100);
            indicatorView.setIndicatorCount(data.getCenterVipADItemList().size());
        }
    }

    @Override
    public void initView(View view) {
        layoutTitle = view.findViewById(R.id.mLayoutTitle);
        tvTitle = view.findViewById(R.id.mTvTitle);
        tvSubTitle = view.findViewById(R.id.mTvSubTitle);
        imageBlur = view.findViewById(R.id.mImageBlur);
        viewPager = view.findViewById(R.id.mViewPager);
        indicatorView = view.findViewById(R.id.mIndicatorView);

        indicatorView.setSelectedColor(context.getResources().getColor(R.color.module_viparea_c5));

        viewPagerScroller = new ViewPagerScroller(context);
        // Each programmatic page change then animates over 1500 ms; injectScroller must run before
        // the pager pages for the slower scroll to apply.
        viewPagerScroller.setDuration(1500);
        viewPagerScroller.injectScroller(viewPager);

        // The no-argument Handler binds to the looper of the thread running initView, so messages
        // are handled on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // With a single ad the pager holds at most one child; returning here ends the
                    // cycle without re-posting, although releasing a touch posts one more message
                    // that stops here again.
                    if (viewPager.getChildCount() <= 1) {
                        return;
                    }

                    // While a finger is down the advance is skipped, but the message is still
                    // re-posted so paging continues 4500 ms later.
                    if (!touching) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                    handler.sendEmptyMessageDelayed(1, 4500);

                }
            }
        };

        // The first post; later posts come from handleMessage itself and from the touch listener.
        handler.sendEmptyMessageDelayed(1, 4500);


    }

    public class MyPagerAdapter extends PagerAdapter {

        List<CenterVipAD> items;
        /**
         * Keyed by pager position, not ad index, so two positions showing the same ad get separate
         * holders; entries are removed in destroyItem.
         */
        Map<Integer, VipBannerItemVH> itemHolders = new HashMap<>();

        MyPagerAdapter(List<CenterVipAD> items) {
            this.items = items;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // A position that is still cached reuses its holder instead of inflating and adding a
            // second view.
            if (itemHolders.containsKey(position)) {
                return itemHolders.get(position);
            }
            VipBannerItemVH delegateItem = new VipBannerItemVH("");
            delegateItem.attach(LayoutInflater.from(context).inflate(delegateItem.getLayoutId(), container, false));
            // The ad and the index passed to the item holder both use position modulo the list
            // size, the same mapping onPageSelected uses.
            delegateItem.bindItem(items.get(position % items.size()), position % items.size());
            itemHolders.put(position, delegateItem);
            container.addView(delegateItem.getItemView());
            return delegateItem.getItemView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (itemHolders.containsKey(position)) {
                container.removeView(itemHolders.get(position).getItemView());
                itemHolders.remove(position);
            }

        }

        @Override
        public int getCount() {
            // A near-endless count lets the carousel appear to loop in both directions; with one
            // ad paging is effectively off.
            return items.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Matches by identity, so each page is recognised by the exact item view inflated for
            // it.
            return view == o;
        }
    }

    /**
     * 缩放策略
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        /**
         * Pages beyond one page width get fixed values: alpha 0.5, scale X 0.925 and scale Y 0.75.
         * Inside that range both scales shrink linearly with |position|. For example, at 0.5 scale
         * X is about 0.9625 and scale Y 0.875. At ±1 they reach the outer values, so there is no
         * jump.
         */
        @SuppressLint("NewApi")
        @Override
        public void transformPage(View view, float position) {

            if (position < -1 || position > 1) {
                view.setAlpha(0.5f);
                view.setScaleX(0.925f);
                view.setScaleY(1 - 0.25f);
            } else if (position <= 1) {
                float factor;

                // Alpha uses 1 − |position| clamped to at least 0.75 and then maps [0.75, 1] to
                // [0.5, 1]. For example, at 0.1 it gives 0.9, then 0.6, then alpha 0.8. It is
                // already 0.5 once |position| reaches 0.25.
                float dd = Math.max(0.75f, 1 - Math.abs(position));

                if (position < 0) {
                    factor = 1 + 0.07499999f * position;

                    view.setScaleX(factor);
                    factor = 1 + 0.25f * position;
                    view.setScaleY(factor);

                } else {
                    factor = 1 - 0.07499999f * position;
                    view.setScaleX(factor);

                    factor = 1 - 0.25f * position;
                    view.setScaleY(factor);
                }

                dd = (dd - 0.75f) / 0.25f;

                dd = 0.5f + 0.5f * dd;

                view.setAlpha(dd);


            }
        }
    }

}
