/*
 * Hands out one shared IImageLoader, created on first use as a GlideImageLoader and kept in a
 * static field. Each getImageLoader call resets placeholder, width and height to 0 before
 * returning it, so settings chained by an earlier caller do not carry over. getInstance is an
 * alias.
 */
package com.prilavex.peiyin.util.loadImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImageLoadHelper {
    private static IImageLoader instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IImageLoader getImageLoader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26866, new Class[0], IImageLoader.class);
        if (result.isSupported) {
            return (IImageLoader) result.result;
        }
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        instance.setPlaceholder(0);
        instance.setWidth(0);
        instance.setHeight(0);
        return instance;
    }

    public static IImageLoader getInstance() {
        return getImageLoader();
    }
}
