/*
 * Callback passed to IImageLoader's callback variants, receiving the loaded Drawable.
 */
package com.prilavex.peiyin.util.loadImageView;

import android.graphics.drawable.Drawable;

public interface OnLoadImageFinishListener {
    void onLoadFinished(Drawable drawable);
}
