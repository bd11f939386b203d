/*
 * Static factories for image-loading options and an empty-state view. The three option builders
 * set placeholder and error images: the default avatar inside a circle loader, or the c7 colour
 * with an optional round radius. createEmptyView makes a PlaceHolderView that uses one empty image
 * for both the empty and the error state, and whose retry click calls the given presenter's
 * subscribe. Every method first offers its arguments to PatchProxy and returns a supported patch
 * result instead.
 */
package com.fz.module.lightlesson;

import android.content.Context;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Injection {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static LoaderOptions createCircleAvatarOptions() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7448, new Class[0], LoaderOptions.class);
    if (proxyResult.isSupported) {
      return (LoaderOptions) proxyResult.result;
    }
    // The avatar image serves as both placeholder and error image, so a failed load looks the same
    // as one still in progress.
    LoaderOptions loaderOptions = new CircleLoaderOptions();
    loaderOptions.setPlaceholderResId(R.drawable.img_default_avatar);
    loaderOptions.setErrorResId(R.drawable.img_default_avatar);
    return loaderOptions;
  }

  public static LoaderOptions createDefaultOptions() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7449, new Class[0], LoaderOptions.class);
    if (proxyResult.isSupported) {
      return (LoaderOptions) proxyResult.result;
    }
    LoaderOptions loaderOptions = new LoaderOptions();
    loaderOptions.setPlaceholderResId(R.color.c7);
    loaderOptions.setErrorResId(R.color.c7);
    return loaderOptions;
  }

  /**
   * Despite its name, the argument becomes the round radius, for example 8 gives an 8-radius
   * corner; the placeholder and error images stay fixed at c7.
   */
  public static LoaderOptions createOptionsWithPlaceholder(int placeholder) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placeholder)}, null, changeQuickRedirect, true, 7450, new Class[]{Integer.TYPE}, LoaderOptions.class);
    if (proxyResult.isSupported) {
      return (LoaderOptions) proxyResult.result;
    }
    LoaderOptions loaderOptions = new LoaderOptions();
    loaderOptions.setPlaceholderResId(R.color.c7);
    loaderOptions.setErrorResId(R.color.c7);
    loaderOptions.setRoundRadius(placeholder);
    return loaderOptions;
  }

  /**
   * The presenter may be null; the retry click then does nothing besides tracking.
   */
  public static PlaceHolderView createEmptyView(Context mContext, IBasePresenter basePresenter) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext, basePresenter}, null, changeQuickRedirect, true, 7451, new Class[]{Context.class, IBasePresenter.class}, PlaceHolderView.class);
    if (proxyResult.isSupported) {
      return (PlaceHolderView) proxyResult.result;
    }
    PlaceHolderView mEmptyView = new PlaceHolderView(mContext);
    mEmptyView.setEmptyImage(R.drawable.img_empty);
    mEmptyView.setErrorImage(R.drawable.img_empty);
    mEmptyView.setOnRetryListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        // The click is tracked on both the patched and the normal path, so analytics still records
        // it when a patch takes over.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7452, new Class[]{View.class}, Void.TYPE).isSupported) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        if (basePresenter != null) {
          // Retry works by calling subscribe again on the same presenter, so it reloads only as
          // far as that presenter's subscribe does.
          basePresenter.subscribe();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    return mEmptyView;
  }
}
