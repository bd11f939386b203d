/*
 * Builds shared UI settings for the second-study module: image-loading options for avatars and
 * plain placeholders, and an empty or error view that can retry. Each method returns a new object
 * on every call, so callers can change the result without affecting others. The placeholder view
 * is tied to a presenter, and a retry tap restarts that presenter through subscribe.
 */
package com.fz.module.secondstudy;

import android.content.Context;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.secondstudy.common.ui.SecondPlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Injection {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The default avatar shows both while loading and on error, and the CIRCLE transformation
     * crops every loaded avatar round.
     */
    public static LoaderOptions getAvatarOptions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13704, new Class[0], LoaderOptions.class);
        if (proxy.isSupported) {
            return (LoaderOptions) proxy.result;
        }
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.placeholder(R.drawable.img_default_avatar);
        loaderOptions.error(R.drawable.img_default_avatar);
        loaderOptions.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        return loaderOptions;
    }

    public static LoaderOptions getPlaceholderOptions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13705, new Class[0], LoaderOptions.class);
        if (proxy.isSupported) {
            return (LoaderOptions) proxy.result;
        }
        // The placeholder is a module color, not an image, and it covers both the loading and the
        // failed state.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.placeholder(R.color.module_secondstudy_placeholder);
        loaderOptions.error(R.color.module_secondstudy_placeholder);
        return loaderOptions;
    }

    public static PlaceHolderView createPlaceHolderView(Context context, final IBasePresenter iBasePresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, iBasePresenter}, null, changeQuickRedirect, true, 13706, new Class[]{Context.class, IBasePresenter.class}, PlaceHolderView.class);
        if (proxy.isSupported) {
            return (PlaceHolderView) proxy.result;
        }
        // The same empty image serves the empty state and the error state.
        PlaceHolderView secondPlaceHolderView = new SecondPlaceHolderView(context);
        secondPlaceHolderView.setEmptyImage(R.drawable.img_empty);
        secondPlaceHolderView.setErrorImage(R.drawable.img_empty);
        secondPlaceHolderView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // SensorsDataAutoTrackHelper.trackViewOnClick is called on both paths, whether a
                // patch handles the click or not, so click tracking is not lost when the body is
                // skipped.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13707, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                IBasePresenter presenter = iBasePresenter;
                // The presenter may be null. The retry tap then does nothing but record the click.
                if (presenter != null) {
                    presenter.subscribe();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return secondPlaceHolderView;
    }
}
