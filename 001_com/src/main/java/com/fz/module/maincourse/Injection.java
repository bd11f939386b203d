/*
 * Static builders for image-loader options and a retryable placeholder view. Each call creates a
 * new object, so a caller can change what it gets without affecting other callers.
 */
package com.fz.module.maincourse;

import android.content.Context;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;

public class Injection {
    public static LoaderOptions createAvatarOptions() {
        LoaderOptions avatarOptions = new LoaderOptions();
        // Avatars show the default avatar drawable both while loading and on error, and are cut to
        // a circle.
        avatarOptions.setPlaceholderResId(R.drawable.img_default_avatar)
                .setErrorResId(R.drawable.img_default_avatar)
                .setTransformations(LoaderOptions.Transformation.CIRCLE);
        return avatarOptions;
    }

    public static LoaderOptions createPlaceholderOptions() {
        LoaderOptions placeHolderOptions = new LoaderOptions();
        // The same colour resource c7 serves as both placeholder and error image.
        placeHolderOptions.setPlaceholderResId(R.color.c7)
                .setErrorResId(R.color.c7);
        return placeHolderOptions;
    }

    public static PlaceHolderView createPlaceHolderView(Context mContext, final IBasePresenter presenter) {
        PlaceHolderView placeHolderView = new PlaceHolderView(mContext);
        placeHolderView.setEmptyImage(R.drawable.img_empty);
        placeHolderView.setErrorImage(R.drawable.img_empty);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls presenter.subscribe again; with a null presenter the retry tap does
                // nothing.
                if(presenter != null){
                    presenter.subscribe();
                }
            }
        });
        return placeHolderView;
    }
}
