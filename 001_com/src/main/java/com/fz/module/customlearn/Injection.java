/*
 * Builds UI helpers for this module: image-loading options and a placeholder view. Both static
 * methods first offer the call to PatchProxy.proxy and return its result when supported. Otherwise
 * they create and configure a new object on every call.
 */
package com.fz.module.customlearn;

import android.content.Context;
import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Injection {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each call returns its own LoaderOptions, so one caller changing it does not affect the
     * options another caller received.
     */
    public static LoaderOptions provideLoaderOptions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2701, new Class[0], LoaderOptions.class);
        if (proxyResult.isSupported) {
            return (LoaderOptions) proxyResult.result;
        }
        LoaderOptions loaderOptions = new LoaderOptions();
        // The placeholder and the error image are set from a color resource id.
        loaderOptions.setPlaceholderResId(R.color.c7);
        loaderOptions.setErrorResId(R.color.c7);
        return loaderOptions;
    }

    public static PlaceHolderView createPlaceHolderView(Context context, View.OnClickListener onClickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, onClickListener}, null, changeQuickRedirect, true, 2702, new Class[]{Context.class, View.OnClickListener.class}, PlaceHolderView.class);
        if (proxyResult.isSupported) {
            return (PlaceHolderView) proxyResult.result;
        }
        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        // The same drawable serves for both the empty and the error state. The given listener is
        // set as the retry handler as passed, without a null check.
        placeHolderView.setEmptyImage(R.drawable.img_empty);
        placeHolderView.setErrorImage(R.drawable.img_empty);
        placeHolderView.setOnRetryListener(onClickListener);
        return placeHolderView;
    }

}
