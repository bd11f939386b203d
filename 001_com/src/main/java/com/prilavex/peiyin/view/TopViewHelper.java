package com.prilavex.peiyin.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.model.HomeTopItem;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

import refactor.business.webview.ui.FZWebViewActivity;

/**
 * Top slider of a home page: one page per item showing its picture; tapping an item with a link
 * opens the link in the web page screen.
 */
public class TopViewHelper {
    private final Activity activity;
    private final List<HomeTopItem> items;

    private TopViewHelper(Activity activity, List<HomeTopItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public static TopViewHelper create(Activity activity, List<HomeTopItem> items) {
        return new TopViewHelper(activity, items);
    }

    public View createView() {
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final HomeTopItem item = items.get(position);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadHelper.getImageLoader().loadImage(activity, imageView, item.pic);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.url)) {
                            FZWebViewActivity.intentForUrlAndTitle(activity, item.url, item.title).start();
                        }
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return viewPager;
    }
}
