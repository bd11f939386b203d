/*
 * Creates two UI helpers with fixed resources for the evaluation screens: image loader options and
 * a placeholder view.
 */
package com.fz.module.evaluation;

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
     * Placeholder and error both use colour c7, so a failed load shows the same fill as one still
     * loading.
     */
    public static LoaderOptions createLoaderOptions() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6083, new Class[0], LoaderOptions.class);
        if (patchResult.isSupported) {
            return (LoaderOptions) patchResult.result;
        }
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(R.color.c7);
        loaderOptions.setError(R.color.c7);
        return loaderOptions;
    }


    /**
     * Empty and error states share img_empty, and listener becomes the view's retry handler; each
     * call builds a new view.
     */
    public static PlaceHolderView createPlaceHolderView(Context context, View.OnClickListener listener) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, listener}, null, changeQuickRedirect, true, 6086, new Class[]{Context.class, View.OnClickListener.class}, PlaceHolderView.class);
        if (patchResult.isSupported) {
            return (PlaceHolderView) patchResult.result;
        }
        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        placeHolderView.setEmptyImage(R.drawable.img_empty);
        placeHolderView.setErrorImage(R.drawable.img_empty);
        placeHolderView.setOnRetryListener(listener);
        return placeHolderView;
    }
}
