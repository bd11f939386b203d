/*
 * Builds shared UI helpers for the sync-practice screens. One factory returns image-loader options
 * that show colour c7 while loading and on error. The other returns a placeholder view whose empty
 * and error states use the same image and whose retry click calls the presenter's subscribe again.
 * Each factory checks Robust's PatchProxy first and returns the patched result when a patch is
 * installed.
 */
package com.fz.module.syncpractice;

import android.content.Context;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 依赖注入
 */
public class Injection {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a new LoaderOptions on each call, so a caller can change its copy without affecting
     * other callers.
     */
    public static LoaderOptions provideLoaderOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14263, new Class[0], LoaderOptions.class);
        if (result.isSupported) {
            return (LoaderOptions) result.result;
        }
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        return options;
    }

    /**
     * The presenter may be null; a retry click then only records the click.
     */
    public static PlaceHolderView providePlaceHolderView(Context context, IBasePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, presenter}, null, changeQuickRedirect, true, 14264, new Class[]{Context.class, IBasePresenter.class}, PlaceHolderView.class);
        if (result.isSupported) {
            return (PlaceHolderView) result.result;
        }
        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        placeHolderView.setEmptyImage(R.drawable.img_empty);
        placeHolderView.setErrorImage(R.drawable.img_empty);
        // The anonymous listener captures the presenter, so the view keeps a reference to it for
        // as long as the listener is set.
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch takes over onClick, the click is still reported to Sensors
                // Data before returning, matching the normal path below.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14265, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (null != presenter) {
                    presenter.subscribe();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return placeHolderView;
    }
}
