/*
 * Draws a row of overlapping avatars inside a FrameLayout from a list of image URLs. It shows at
 * most five, then a more icon after them. Each view is placed by left margin alone, so the frame
 * lines them up horizontally with later views drawn on top.
 */
package com.fz.module.dub.common.bindingAdapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;

import java.util.List;

public class DubbedAvatarBindingAdapter {
    public static void bindDubbedAvatars(FrameLayout frameLayout, List<String> avatars) {
        // Rebinding rebuilds the row from scratch, so old avatars never pile up.
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (FZUtils.isNotEmpty(avatars)) {
            // Capped at five. Slot i sits i*24dp from the left while each view is 32dp wide, so
            // neighbours overlap by 8dp.
            for (int i = 0; i < avatars.size() && i < 5; i++) {
                String avatarUrl = avatars.get(i);
                ImageView imageView = new ImageView(frameLayout.getContext());
                int padding = FZUtils.dpToPx(frameLayout.getContext(), 1);
                // The 1dp padding leaves the background drawable visible around the loaded image.
                imageView.setPadding(padding, padding, padding, padding);
                addAvatarView(imageView, frameLayout, i);

                ImageLoader loader = ImageLoader.getInstance();
                LoaderOptions options = new CircleLoaderOptions();
                options.setUrl(avatarUrl);
                loader.load(imageView, options);
            }
            // Shown whenever there are five or more URLs, including exactly five. It goes in slot
            // 5, at a 120dp margin.
            if (avatars.size() >= 5) {
                ImageView imageView = new ImageView(frameLayout.getContext());
                imageView.setImageResource(R.drawable.module_dub_ic_show_dubbed_more);
                addAvatarView(imageView, frameLayout, 5);
            }
        }
    }

    private static void addAvatarView(ImageView imageView, FrameLayout frameLayout, int indexOfFrame) {
        imageView.setBackgroundResource(R.drawable.module_dub_bg_circle_white);
        int size = FZUtils.dpToPx(frameLayout.getContext(), 32);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = FZUtils.dpToPx(frameLayout.getContext(), 24) * indexOfFrame;
        frameLayout.addView(imageView, params);
    }
}
