/*
 * Declares the image-loading operations that ImageLoadHelper hands out. Each takes a host object,
 * a target ImageView and a URL, with variants adding size, placeholder, error image, a circle,
 * rounded, blurred or avatar form, or an OnLoadImageFinishListener. The setters return the loader
 * itself, so calls can be chained.
 */
package com.prilavex.peiyin.util.loadImageView;

import android.widget.ImageView;

public interface IImageLoader {
    /**
     * The host is typed Object, so the signature leaves the kind of host to the implementation.
     */
    void load(Object context, ImageView imageView, String url);

    void loadDefault(Object context, ImageView imageView, String url);

    void loadDefaultWithSize(Object context, ImageView imageView, String url, int width, int height);

    void loadWithCallback(Object context, ImageView imageView, String url, OnLoadImageFinishListener listener);

    void loadWithPlaceholder(Object context, ImageView imageView, String url, int placeholder);

    void loadWithSize(Object context, ImageView imageView, String url, int width, int height);

    /**
     * The listener receives the loaded Drawable through onLoadFinished.
     */
    void loadWithSizeAndCallback(Object context, ImageView imageView, String url, int width, int height, OnLoadImageFinishListener listener);

    void loadWithSizeAndPlaceholder(Object context, ImageView imageView, String url, int width, int height, int placeholder);

    void loadImage(Object context, ImageView imageView, String url);

    void loadImage(Object context, ImageView imageView, String url, int placeholder, int error);

    void loadImage(Object context, ImageView imageView, String url, int size, int placeholder, int error);

    void loadImage(Object context, ImageView imageView, String url, OnLoadImageFinishListener listener);

    void loadImage(Object context, ImageView imageView, String url, int placeholder, int error, OnLoadImageFinishListener listener);

    void loadCircleImage(Object context, ImageView imageView, String url);

    void loadRoundImage(Object context, ImageView imageView, String url, int radius, int placeholder, int error);

    void loadBlurImage(Object context, ImageView imageView, String url, int placeholder, int error);

    void loadAvatar(Object context, ImageView imageView, String url);

    void loadAvatar(Object context, ImageView imageView, String url, int placeholder, int error);

    /**
     * ImageLoadHelper resets height, placeholder and width to 0 before handing out its shared
     * instance, so values set through these setters stay on that instance only until the next
     * getImageLoader call.
     */
    IImageLoader setHeight(int height);

    IImageLoader setPlaceholder(int placeholder);

    IImageLoader setWidth(int width);
}
