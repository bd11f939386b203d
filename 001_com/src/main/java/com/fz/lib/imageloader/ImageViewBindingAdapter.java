/*
 * Static helpers that write an image URL into the given LoaderOptions and load it through the
 * ImageLoader singleton; setImagerLoader and value are other names for loadImage.
 */
package com.fz.lib.imageloader;

import android.widget.ImageView;

public class ImageViewBindingAdapter {


    //设置图片地址后加载图片
    public static void loadImage(ImageView imageView, String imageUrl, LoaderOptions options) {
        {
        // setUrl changes the caller's own options object, so its url stays replaced after the
        // call; null options throws NullPointerException.
        ImageLoader.getInstance().load(imageView, options.setUrl(imageUrl));
        }
    }
    public static void setImagerLoader(ImageView imageView, String imageUrl, LoaderOptions options) {
        loadImage(imageView, imageUrl, options);
    }

    public static void value(ImageView imageView, String imageUrl, LoaderOptions options) {
        loadImage(imageView, imageUrl, options);
    }
}
