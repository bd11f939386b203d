/*
 * Runs an endlessly looping, auto-advancing carousel of ad banners with a page indicator. initView
 * finds the views, slows animated page changes with a custom scroller and starts a handler that
 * tries to advance one page every 4.5s. setData then installs an adapter whose page count is
 * Integer.MAX_VALUE for more than one ad, so any page number maps to ad page % size. The adapter
 * caches one item holder per page number, and the page-change listener and a delayed startup task
 * use that cache to set mask states. A page transformer shrinks and fades pages as they move off
 * centre.
 */
package com.fz.module.viparea.vh;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.ui.view.IndicatorView;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipADItem;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.widget.ViewPagerScroller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipHomeBannerVH extends MyBaseViewHolder {
    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vip_home_banner;
    }

    public ViewPager viewPager;
    public IndicatorView indicator;
    private List<VipADItem> itemList;

    private MyPagerAdapter adapter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private ViewPagerScroller scroller;

    private boolean userTouching = false;


    /**
     * Shared by the ticks from initView and the touch listener; releaseHandler sets it to null,
     * after which the touch listener queues no more ticks.
     */
    private Handler autoScrollHandler;


    /**
     * Drops every queued tick and the handler itself; auto-scroll does not restart afterwards,
     * because only initView creates a handler.
     */
    public void releaseHandler() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler = null;
        }
    }

    @Override
    public void onBindData(Object data, int position) {
        setData((IVipModuleDataItem) data, position);
    }


    public void setData(final IVipModuleDataItem data, int position) {
        // When checkNotEmpty rejects the list, nothing is rebound and the pager keeps what it
        // showed before.
        if (!checkNotEmpty(data.getVipADItemList())) {
            return;
        }
        this.itemList = data.getVipADItemList();
        adapter = new MyPagerAdapter(itemList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Removing the previous listener first stops repeated binds from stacking listeners that
        // each refer to an older adapter.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cache is keyed by raw page number, so neighbours that were destroyed or
                // never created return null and are skipped; position - 1 on page 0 simply finds
                // no entry.
                if (adapter.itemViews.get(position) != null) {
                    adapter.itemViews.get(position).setMaskVisible(true);
                }

                if (adapter.itemViews.get(position + 1) != null) {
                    adapter.itemViews.get(position + 1).setMaskVisible(false);
                }
                if (adapter.itemViews.get(position - 1) != null) {
                    adapter.itemViews.get(position - 1).setMaskVisible(false);
                }

                // Maps the raw page back to an ad index for the indicator, e.g. page 301 with
                // three ads gives dot 1.
                int i = position % data.getVipADItemList().size();

                indicator.setCurrentIndex(i);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any event other than ACTION_UP or ACTION_CANCEL counts as touching and pauses
                // auto-scroll. On UP or CANCEL the pending tick is removed before a new one is
                // queued, so only one 4.5s countdown runs at a time.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    userTouching = false;
                    if (autoScrollHandler != null) {
                        autoScrollHandler.removeMessages(1);
                        autoScrollHandler.sendEmptyMessageDelayed(1, 4500);
                    }
                } else {
                    userTouching = true;
                }
                return false;
            }
        });

        // With one ad the indicator is hidden and getCount returns 1, so there is no other page to
        // move to.
        if (data.getVipADItemList().size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            // Starting at size * 100 leaves room to swipe backwards and lands on the first ad:
            // three ads give page 300, and 300 % 3 = 0.
            final int i = data.getVipADItemList().size() * 100;
            viewPager.setCurrentItem(i);
            // The starting page's mask is set after 300ms, giving the pager time to create that
            // page; if it is still absent, nothing happens.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter.itemViews.get(i) != null) {
                        adapter.itemViews.get(i).setMaskVisible(true);
                    }
                }
            }, 300);
            indicator.setIndicatorCount(data.getVipADItemList().size());
        }
    }

    @Override
    public void initView(View view) {
        ImageView blurImage = view.findViewById(R.id.mImageBlur);
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        indicator = view.findViewById(R.id.mIndicatorView);
        indicator.setIndicatorColor(context.getResources().getColor(R.color.module_viparea_c5));

        // Animated page changes, including each auto-scroll step, use the 1500ms duration set
        // below.
        scroller = new ViewPagerScroller(context);
        scroller.setDuration(1500);
        scroller.injectScroller(viewPager);

        autoScrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // With fewer than two attached pages there is nothing to move to, and
                    // returning here also ends the tick chain, so auto-scroll resumes only when a
                    // touch ends and queues a new tick.
                    if (viewPager.getChildCount() <= 1) {
                        return;
                    }
                    if (!userTouching) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                    // A tick that arrives during a touch skips the advance but still queues the
                    // next one.
                    autoScrollHandler.sendEmptyMessageDelayed(1, 4500);
                }
            }
        };
        // The first tick is queued before any data is bound; if no pages exist by then, the
        // child-count check ends the chain.
        autoScrollHandler.sendEmptyMessageDelayed(1, 4500);

    }

    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Live holders keyed by raw page number, not by ad index, so the same ad can appear under
         * many keys.
         */
        protected Map<Integer, VipHomeBannerItemVH> itemViews = new HashMap<>();
        protected List<VipADItem> items;

        MyPagerAdapter(List<VipADItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // With more than one ad the count is effectively unbounded, so swiping never reaches
            // an end; with exactly one ad it is 1.
            if (items.size() != 1) {
                return Integer.MAX_VALUE;
            } else {
                return 1;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only pages created by instantiateItem are removed, and dropping the entry means that
            // revisiting the page builds a fresh holder.
            if (itemViews.containsKey(position)) {
                container.removeView(itemViews.get(position).getItemView());
                itemViews.remove(position);
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (itemViews.containsKey(position)) {
                return itemViews.get(position);
            }
            VipHomeBannerItemVH myViewHolder = new VipHomeBannerItemVH("会员专区banner");
            myViewHolder.attach(LayoutInflater.from(context).inflate(myViewHolder.getLayoutId(), container, false));
            // Both the ad and its tracked index come from page % size, e.g. page 302 with three
            // ads uses ad 2.
            myViewHolder.setItem(items.get(position % items.size()), position % items.size());
            itemViews.put(position, myViewHolder);
            container.addView(myViewHolder.getItemView());
            return myViewHolder.getItemView();
        }
    }

    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        ZoomOutPageTransformer() {
        }

        @SuppressLint("NewApi")
        @Override
        public void transformPage(View page, float position) {
            final float alphaMin = 0.85f;
            final float alphaFactor = alphaMin;

            final float minAlpha = alphaMin;
            final float maxAlpha = 1.0f;

            final float scaleMin = 0.75f;
            final float scaleMax = 1.0f;
            final float scaleFactorX = 0.0f;
            final float scaleFactorY = 0.25f;

            // Pages more than one width from centre keep a resting look: alpha 0.85, full width
            // and 75% height.
            if (position < -1 || position > 1) {
                page.setAlpha(alphaFactor);
                page.setScaleX(scaleMax);
                page.setScaleY(scaleMin);
            } else if (position <= 1) { // [-1,1]
                // scaleFactor only feeds alpha; scaleX stays 1 because scaleFactorX is 0, while
                // height drops linearly to 75% at either edge.
                float scaleFactor = Math.max(scaleMin, 1 - Math.abs(position));
                if (position < 0) {
                    float scaleX = 1 + scaleFactorX * position;
                    page.setScaleX(scaleX);

                    float scaleY = 1 + scaleFactorY * position;
                    page.setScaleY(scaleY);
                } else {
                    float scaleX = 1 - scaleFactorX * position;
                    page.setScaleX(scaleX);

                    float scaleY = 1 - scaleFactorY * position;
                    page.setScaleY(scaleY);
                }
                // Alpha rises from 0.85 to 1 as scaleFactor goes from 0.75 to 1: at position 0.1,
                // scaleFactor 0.9 gives 0.85 + 0.6 * 0.15 = 0.94 with height 0.975, and from 0.25
                // outward the clamp keeps alpha at 0.85.
                float alpha = minAlpha +
                        (scaleFactor - scaleMin) / (scaleMax - scaleMin) * (maxAlpha - minAlpha);
                page.setAlpha(alpha);
            }
        }
    }

}
