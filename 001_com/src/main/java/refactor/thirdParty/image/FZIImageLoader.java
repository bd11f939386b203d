/*
 * Defines the operations the app uses to load URLs into ImageViews, from plain, sized, circle,
 * avatar and rounded loads to clearing a view. setScaleType and setPlaceholder return the loader
 * so calls can be chained before a load. OnLoadImageFinishListener reports the outcome of
 * listener-based loads.
 */
package refactor.thirdParty.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片加载接口。
 */
public interface FZIImageLoader {
    /**
     * FZGlideImageLoader calls this once per request, passing null when the load fails.
     */
    public interface OnLoadImageFinishListener{
      void onImageLoaded(Drawable resource);
    }

    /** 设置缩放类型。 */
    FZIImageLoader setScaleType(int scaleType);

    /** 设置默认尺寸。 */
    void setDefaultSizes(int width, int height, int fallbackWidth, int fallbackHeight, int secondaryWidth);

    void loadWithSize(Object context, ImageView imageView, String uri, int width, int height);

    void load(Object context, ImageView imageView, String uri);

    /** 已废弃。 */
    @Deprecated
    void loadDefault(Object context, ImageView imageView, String uri);

    void loadWithWidth(Object context, ImageView imageView, String uri, int width);

    /**
     * In FZGlideImageLoader, width ends up as the round radius, while cornerRadius and height
     * become the placeholder and error resource ids.
     */
    void loadWithTransform(Object context, ImageView imageView, String uri, int width, int cornerRadius, int height);

    void loadWithWidthAndListener(Object context, ImageView imageView, String uri, int width, OnLoadImageFinishListener listener);

    void loadWithListener(Object context, ImageView imageView, String uri, OnLoadImageFinishListener listener);

    /**
     * FZGlideImageLoader ignores the id and just returns itself.
     */
    FZIImageLoader setPlaceholder(int resId);

    void loadSized(Object context, ImageView imageView, String uri, int width, int height);

    void clear(ImageView imageView);

    void loadImage(Object context, ImageView imageView, String uri, int placeholderResId, int errorResId);

    void loadImage(Object context, ImageView imageView, String uri);

    void loadCircleImage(Object context, ImageView imageView, String uri);

    void loadAvatar(Object context, ImageView imageView, String uri);

    void loadAvatar(Object context, ImageView imageView, String uri, int placeholderResId, int errorResId);

    void loadRoundImage(Object context, ImageView imageView, String uri, int cornerRadius);


}
