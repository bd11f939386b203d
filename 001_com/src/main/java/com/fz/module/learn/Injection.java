/*
 * Builds shared UI presets for the learn module: image-loader options for avatars and general
 * images, and a placeholder view for empty and error states whose retry button re-subscribes a
 * presenter. Each factory returns a new object per call. Each can first be replaced by a Robust
 * patch.
 */
package com.fz.module.learn;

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

public class Injection {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Avatars show the default avatar both while loading and on failure, and are cropped to a
     * circle.
     */
    public static LoaderOptions createAvatarOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6595, new Class[0], LoaderOptions.class);
        if (result.isSupported)
            return (LoaderOptions) result.result;

        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.placeholder(R.drawable.img_default_avatar);
        loaderOptions.error(R.drawable.img_default_avatar);
        loaderOptions.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        return loaderOptions;
    }

    /**
     * Uses the c7 color resource as placeholder and error image, with no transformation, for
     * non-avatar images.
     */
    public static LoaderOptions createDefaultOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6596, new Class[0], LoaderOptions.class);
        if (result.isSupported)
            return (LoaderOptions) result.result;

        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.placeholder(R.color.c7);
        loaderOptions.error(R.color.c7);
        return loaderOptions;
    }

    public static PlaceHolderView createPlaceHolderView(Context context, final IBasePresenter basePresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, basePresenter}, null, changeQuickRedirect, true, 6597, new Class[]{Context.class, IBasePresenter.class}, PlaceHolderView.class);
        if (result.isSupported)
            return (PlaceHolderView) result.result;

        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        // Empty and error states show the same image.
        placeHolderView.setEmptyImage(R.drawable.img_empty);
        placeHolderView.setErrorImage(R.drawable.img_empty);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When a patch handles the click, the click is still reported to Sensors Data
                // before returning, so tracking happens on both paths.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6598, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // basePresenter may be null. In that case retry only records the click; otherwise
                // it re-runs the presenter's subscribe.
                if (basePresenter != null) {
                    basePresenter.subscribe();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return placeHolderView;
    }
}
