/*
 * Static helpers that build the image-loading options and the placeholder view used by the
 * module's screens. Each method first asks PatchProxy.proxy and returns its result when supported.
 * Otherwise it creates a new object on every call, so a caller can change what it receives without
 * affecting other callers.
 */
package com.fz.module.minivideo;

import android.content.Context;
import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Injection {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Circular avatar options: the same default avatar drawable is shown while loading and again
   * when loading fails.
   */
  public static LoaderOptions getCircleAvatarOptions() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12594, new Class[0], LoaderOptions.class);
    if (proxyResult.isSupported) {
      return (LoaderOptions) proxyResult.result;
    }    LoaderOptions options = new CircleLoaderOptions();
    options.setPlaceholderResId(R.drawable.module_common_img_default_avatar);
    options.setErrorResId(R.drawable.module_common_img_default_avatar);
    return options;
  }

  /**
   * Plain options that use the color resource c7 for both placeholder and error, so a failed load
   * looks the same as one still in progress.
   */
  public static LoaderOptions getDefaultLoaderOptions() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12595, new Class[0], LoaderOptions.class);
    if (proxyResult.isSupported) {
      return (LoaderOptions) proxyResult.result;
    }    LoaderOptions options = new LoaderOptions();
    options.setPlaceholderResId(R.color.c7);
    options.setErrorResId(R.color.c7);
    return options;
  }

  /**
   * Creates an empty-state view that shows the same image for the empty and the error state.
   * retryListener is passed straight to setOnRetryListener, so a null listener is handed on as is.
   */
  public static PlaceHolderView createEmptyView(Context context, View.OnClickListener retryListener) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, retryListener}, null, changeQuickRedirect, true, 12596, new Class[]{Context.class, View.OnClickListener.class}, PlaceHolderView.class);
    if (proxyResult.isSupported) {
      return (PlaceHolderView) proxyResult.result;
    }    PlaceHolderView placeHolderView = new PlaceHolderView(context);
    placeHolderView.setEmptyImage(R.drawable.img_empty);
    placeHolderView.setErrorImage(R.drawable.img_empty);
    placeHolderView.setOnRetryListener(retryListener);
    return placeHolderView;
  }
}
