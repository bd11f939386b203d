/*
 * Contract for the image loading back end that the app supplies to ImageLoader2, which calls it
 * with the target ImageView's context.
 */
package com.sylanix.lib.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片加载策略
 * <p>
 * 由使用方提供具体实现
 *
 */
public interface BaseImageLoaderStrategy {

    void loadImage(Context ctx, String url, int placeHolderResId, ImageView imageView);

    void loadLocalImage(Context ctx, Uri file, int placeHolderResId, ImageView imageView);

}
