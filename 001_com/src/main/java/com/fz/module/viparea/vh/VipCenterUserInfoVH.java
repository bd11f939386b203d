/*
 * Shows a module data item's user info as a two-page ViewPager with a zoom-out transform and a 750
 * ms scroller. Each page is built by VipCenterUserInfoItemVH from the item's user service, and
 * clicking a page moves to page 1. When a page is selected, the listener gets the index and the
 * cover image switches between two title bar backgrounds, one for page 0 and one for page 1.
 * initView must run before bindData, since bindData uses viewPager and the page listener uses
 * coverImage.
 */
package com.fz.module.viparea.vh;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.widget.ViewPagerScroller;

import java.util.HashMap;
import java.util.Map;

public class VipCenterUserInfoVH extends MyBaseViewHolder {

    /**
     * Set on each bind before the adapter is attached; its user service fills the pages and its
     * mVipShowIndex picks the starting page.
     */
    private VipModuleDataItem dataItem;
    public ViewPager viewPager;
    private ImageView coverImage;
    private ViewPagerScroller scroller;
    /**
     * Must be non-null once a page can be selected, since onPageSelected calls it directly.
     */
    public OnShowIndexChangedListener listener;

    @Override
    public void onBindData(Object o, int position) {
        // Casts, so the bound object must be a VipModuleDataItem.
        bindData((VipModuleDataItem) o, position);
    }

    public VipCenterUserInfoVH(OnShowIndexChangedListener listener) {

        this.listener = listener;
    }


    public void bindData(final VipModuleDataItem dataItem, int position) {
        this.dataItem = dataItem;

        // A new adapter on every bind, so pages are rebuilt from the current dataItem.
        viewPager.setAdapter(new MyAdapter());
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Swaps in a custom scroller so animated page changes take 750 ms.
        scroller = new ViewPagerScroller(context);
        scroller.setDuration(750);
        scroller.injectScroller(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                listener.onShowIndexChanged(position);

                // Page 0 gets one title bar background, and page 1 the other.
                if (position == 0) {
                    coverImage.setBackgroundResource(R.drawable.module_viparea_bg_viphome_title_bar_shape);
                } else {
                    coverImage.setBackgroundResource(R.drawable.module_viparea_bg_sviphome_title_bar_shape);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the page the item records, e.g. mVipShowIndex 1 opens the second page.
        // ViewPager calls onPageSelected only when this changes the current page, so starting on
        // page 0 leaves the cover background as the layout set it.
        viewPager.setCurrentItem(dataItem.mVipShowIndex);
    }

    @Override
    public void initView(View itemView) {
        viewPager = (ViewPager) itemView.findViewById(R.id.mViewPager);
        coverImage = (ImageView) itemView.findViewById(R.id.image_userInfo_cover);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipcenter_userinfo;
    }

    class MyAdapter extends PagerAdapter {

        /**
         * Looked up by position before a page is built and cleared in destroyItem.
         */
        Map<Integer, View> pageViews = new HashMap<>();

        @Override
        public int getCount() {
            // Fixed at two pages, positions 0 and 1, matching the two backgrounds in
            // onPageSelected.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own view, so identity comparison is enough.
            return arg1 == arg0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (pageViews.get(position) != null) {
                return pageViews.get(position);
            }

            // A click on either page moves to the second page.
            VipCenterUserInfoItemVH vh = new VipCenterUserInfoItemVH(position, new VipCenterUserInfoItemVH.Callback(){

                @Override
                public void onItemClick(View view, int position) {
                    viewPager.setCurrentItem(1);
                }
            });

            // Inflated without attaching, then added to the container here, since PagerAdapter
            // leaves adding the page view to the adapter.
            View itemview = LayoutInflater.from(context).inflate(vh.getLayoutId(), container, false);
            vh.initView(itemview);
            vh.bindData(dataItem.mUserService, position);
            container.addView(vh.getItemView());
            return vh.getItemView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object data) {
            if (pageViews.get(position) != null) {
                pageViews.remove(position);
            }
        }
    }

    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        /**
         * Smallest scale, used for pages more than one page width from the centre.
         */
        private static final float MIN_SCALE = 0.9f;

        @Override
        @SuppressLint("NewApi")
        public void transformPage(View view, float position) {
            float scaleFactor = 0;
            // Position is the page's offset from the centre in page widths: 0 is centred, -1 is
            // one page left and 1 is one page right.
            if (position < -1 || position > 1) {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                if (position < 0) {
                    // Scales linearly from 1 at the centre to 0.9 at -1; position -0.5 gives -0.5
                    // × 0.1 + 1 = 0.95.
                    float scale = position * (1 - MIN_SCALE) + 1;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    // Mirror of the left side: position 0.5 gives 1 - 0.5 × 0.1 = 0.95.
                    float scale = 1 - position * (1 - MIN_SCALE);
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }

            }
        }
    }

    public interface OnShowIndexChangedListener {
        /**
         * Receives the index of the page just selected, 0 or 1.
         */
        void onShowIndexChanged(int showIndex);
    }
}
