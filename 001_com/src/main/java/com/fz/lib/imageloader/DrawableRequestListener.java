package com.fz.lib.imageloader;

import android.graphics.drawable.Drawable;

/**
 * Result of an image load; returning true means the listener handled it. onResourceReady hands on
 * to onSuccess and onException to onLoadFailed and onFail, for listeners that use those names.
 */
public interface DrawableRequestListener {

    default boolean onResourceReady(Drawable drawable) {
        return onSuccess(drawable);
    }

    default boolean onSuccess(Drawable drawable) {
        return false;
    }

    default boolean onException(Exception e) {
        return onLoadFailed(e);
    }

    default boolean onLoadFailed(Exception e) {
        return onFail(e);
    }

    default boolean onFail(Exception e) {
        return false;
    }
}
