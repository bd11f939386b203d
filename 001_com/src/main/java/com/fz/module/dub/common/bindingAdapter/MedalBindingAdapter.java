/*
 * Fills a LinearLayout with one medal icon per medal, placed after a leading child that is kept.
 * Each picture is loaded by URL using color loader options from Injection.
 */
package com.fz.module.dub.common.bindingAdapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.dub.showDetail.bean.ShowDetail;

import java.util.List;

public class MedalBindingAdapter {
    public static void setMedals(LinearLayout scrollView, List<ShowDetail.Medal> medals) {
        // the first child is kept, only the medal icons after it are rebuilt
        if (scrollView.getChildCount() > 1) {
            // Removes from index 1 to the end, so a rebind replaces the old icons instead of
            // adding to them.
            scrollView.removeViews(1, scrollView.getChildCount() - 1);
        }
        if (FZUtils.isNotEmpty(medals)) {
            for (ShowDetail.Medal medal : medals) {
                ImageView imageView = new ImageView(scrollView.getContext());
                // Each icon is a 22dp square added in list order. A null or empty list leaves only
                // the first child.
                int size = FZUtils.dpToPx(scrollView.getContext(), 22);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                scrollView.addView(imageView, layoutParams);
                ImageLoader loader = ImageLoader.getInstance();
                LoaderOptions options = Injection.createColorOptions();
                options.setUrl(medal.getPicUrl());
                loader.load(imageView, options);
            }
        }
    }
}
