/*
 * Static helpers that build image-loader options and placeholder views for screens in this module,
 * returning a new object on each call so callers never share state. The two option builders set
 * the drawable or colour shown while an image loads and when it fails. The three view builders
 * show the same empty image for both the empty and error states and differ only in what happens on
 * retry.
 */
package com.fz.module.dub;

import android.content.Context;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;

public class Injection {

    public static LoaderOptions createAvatarOptions() {
        LoaderOptions     options = new LoaderOptions();
        // The placeholder and error use the same default avatar, so a missing or failed avatar
        // looks identical, and the circle transform crops it round.
        options.placeholder(R.drawable.img_default_avatar)
                .error(R.drawable.img_default_avatar)
                .transform(LoaderOptions.Transformation.CIRCLE);
        return options;
    }

    public static LoaderOptions createColorOptions() {
        LoaderOptions     options = new LoaderOptions();
        // Only a colour resource fills the slot while loading or on failure; no transform is
        // applied.
        options.placeholder(R.color.c7)
                .error(R.color.c7);
        return options;
    }

    public static PlaceHolderView createEmptyViewWithRetry(Context context, IBasePresenter presenter) {
        PlaceHolderView view = new PlaceHolderView(context);
        view.setEmptyImage(R.drawable.img_empty)
            .setErrorImage(R.drawable.img_empty)
            .setOnRetryListener(v -> {
                if (presenter != null) {
                    presenter.subscribe();
                }
            });
        return view;
    }

    public static PlaceHolderView createEmptyView(Context context) {
        PlaceHolderView view = new PlaceHolderView(context);
        view.setEmptyImage(R.drawable.img_empty)
                .setErrorImage(R.drawable.img_empty);
        return view;
    }

    public static PlaceHolderView createEmptyViewWithListener(Context context, View.OnClickListener listener) {
        PlaceHolderView view = new PlaceHolderView(context);
        view.setEmptyImage(R.drawable.img_empty)
                .setErrorImage(R.drawable.img_empty)
                .setOnRetryListener(listener);
        return view;
    }
}
