/*
 * Implements FZIImageLoader by turning each call into a LoaderOptions request and handing it to
 * the shared ImageLoader singleton. Nine entry points funnel into one of three builders:
 * loadCircle applies a circle crop, loadSizedWithListener applies the scale type and override
 * size, and loadTransformed applies a scale transform followed by rounding. The loadImage,
 * loadAvatar and loadRoundImage methods build their options directly. Most paths first pass the
 * URL through tryGetReplacement, which consults FZImageBridge; the two paths into loadTransformed
 * pass it unchanged. Scale type and override size are per-instance state set by the fluent
 * setters, while the five default sizes are static and therefore shared by all instances.
 */
package refactor.thirdParty.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.R;

/**
 * 通过 ImageLoader 加载图片的 FZIImageLoader 实现。
 */
public class FZGlideImageLoader implements FZIImageLoader {

    /**
     * Static values shared by every instance; they stay 0 until setDefaultSizes runs.
     * defaultWidth/defaultHeight feed load, fallbackWidth/fallbackHeight feed loadWithListener and
     * loadDefault, and secondaryWidth with fallbackHeight feeds loadWithWidth and
     * loadWithWidthAndListener.
     */
    private static int defaultWidth;
    private static int defaultHeight;
    private static int fallbackWidth;
    private static int fallbackHeight;
    private static int secondaryWidth;

    /**
     * Only loadSizedWithListener and loadTransformed read this. A value of 1 selects option 2 or
     * FIT_CENTER, while 0 and every other value select option 0 or CENTER_CROP.
     */
    private int scaleType;
    /**
     * The override size is applied only when both overrideWidth and overrideHeight are non-zero,
     * so setting just one of them has no effect.
     */
    private int overrideWidth;
    private int overrideHeight;

    /** 设置缩放类型。 */
    @Override
    public FZIImageLoader setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** 不做任何设置，直接返回自身。 */
    @Override
    public FZIImageLoader setPlaceholder(int resId) {
        // do nothing
        return this;
    }

    /** 设置overrideWidth。 */
    public FZIImageLoader setOverrideWidth(int overrideWidth) {
        this.overrideWidth = overrideWidth;
        return this;
    }

    /** 设置overrideHeight。 */
    public FZIImageLoader setOverrideHeight(int overrideHeight) {
        this.overrideHeight = overrideHeight;
        return this;
    }

    /** 设置默认尺寸。 */
    @Override
    public void setDefaultSizes(int width, int height, int fallbackWidth, int fallbackHeight, int secondaryWidth) {
        // Writes static fields, so the new values also reach instances created before this call.
        FZGlideImageLoader.defaultWidth = width;
        FZGlideImageLoader.defaultHeight = height;
        FZGlideImageLoader.fallbackWidth = fallbackWidth;
        FZGlideImageLoader.fallbackHeight = fallbackHeight;
        FZGlideImageLoader.secondaryWidth = secondaryWidth;
    }

    /** 默认加载（带默认大小、无监听）。 */
    @Override
    public void load(Object context, ImageView imageView, String url) {
        // defaultWidth and defaultHeight travel through loadSized into loadCircle, where they are
        // set as the placeholder and error resource ids.
        loadSized(context, imageView, url, defaultWidth, defaultHeight);
    }

    /** 圆形加载（无监听）。 */
    @Override
    public void loadSized(Object context, ImageView imageView, String url, int width, int height) {
        // Replaces the URL first, because loadCircle does no replacement itself; width and height
        // become the placeholder and error resource ids, and no listener is attached.
        loadCircle(context, imageView, tryGetReplacement(url), width, height, null);
    }

    /** 带监听加载。 */
    @Override
    public void loadWithListener(Object context, ImageView imageView, String url, OnLoadImageFinishListener listener) {
        // The fourth and fifth slots carry fallbackWidth and fallbackHeight, which
        // loadSizedWithListener stores as placeholder and error resource ids.
        loadSizedWithListener(context, imageView, url, fallbackWidth, fallbackHeight, listener);
    }

    /** 带尺寸加载（无监听）。 */
    @Override
    public void loadWithSize(Object context, ImageView imageView, String url, int width, int height) {
        loadSizedWithListener(context, imageView, url, width, height, null);
    }

    @Override
    public void loadDefault(Object context, ImageView imageView, String url) {
        loadWithSize(context, imageView, url, fallbackWidth, fallbackHeight);
    }

    @Override
    public void loadWithWidth(Object context, ImageView imageView, String url, int width) {
        // The URL is not replaced on this path. The width becomes the round radius, secondaryWidth
        // the placeholder id and fallbackHeight the error id.
        loadWithTransform(context, imageView, url, width, secondaryWidth, fallbackHeight);
    }

    @Override
    public void loadWithTransform(Object context, ImageView imageView, String url, int width, int cornerRadius, int height) {
        loadTransformed(context, imageView, url, width, cornerRadius, height, null);
    }

    @Override
    public void clear(ImageView imageView) {
        // A null view is skipped instead of being passed to ImageLoader.clear.
        if (imageView != null) {
            com.fz.lib.imageloader.ImageLoader.getInstance().clear(imageView);
        }
    }

    /** 带占位图和出错图加载；资源 id 为 0 时不设该图。 */
    @Override
    public void loadImage(Object context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        // The drawables are resolved from imageView.getContext(), not from the context argument,
        // so imageView must be non-null whenever either id is non-zero.
        LoaderOptions options = new LoaderOptions();
        options.setUrl(tryGetReplacement(url));
        if (placeholderResId != 0) {
            options.setPlaceholder(ContextCompat.getDrawable(imageView.getContext(), placeholderResId));
        }
        if (errorResId != 0) {
            options.setErrorPlaceholder(ContextCompat.getDrawable(imageView.getContext(), errorResId));
        }
        ImageLoader.getInstance().load(imageView, options);
    }

    /** 不带占位图和出错图加载。 */
    @Override
    public void loadImage(Object context, ImageView imageView, String url) {
        // Passing 0 for both ids means neither a placeholder nor an error drawable is set.
        loadImage(context, imageView, url, 0, 0);
    }

    /** 圆形加载（无监听）。 */
    @Override
    public void loadCircleImage(Object context, ImageView imageView, String url) {
        loadCircle(context, imageView, tryGetReplacement(url), 0, 0, null);
    }

    /** 头像：圆形加载，默认头像作占位图和出错图。 */
    @Override
    public void loadAvatar(Object context, ImageView imageView, String url) {
        // The same default avatar drawable serves as both the placeholder and the error image.
        loadAvatar(context, imageView, url, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
    }

    /** 头像：圆形加载，带占位图和出错图；资源 id 为 0 时不设该图。 */
    @Override
    public void loadAvatar(Object context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        // Builds the same options as loadImage with placeholder and error ids, plus the CIRCLE
        // transformation.
        LoaderOptions options = new LoaderOptions();
        options.setUrl(tryGetReplacement(url));
        if (placeholderResId != 0) {
            options.setPlaceholder(ContextCompat.getDrawable(imageView.getContext(), placeholderResId));
        }
        if (errorResId != 0) {
            options.setErrorPlaceholder(ContextCompat.getDrawable(imageView.getContext(), errorResId));
        }
        options.setTransformations(LoaderOptions.Transformation.CIRCLE);
        ImageLoader.getInstance().load(imageView, options);
    }

    /** 圆角加载（无监听）。 */
    @Override
    public void loadRoundImage(Object context, ImageView imageView, String url, int cornerRadius) {
        LoaderOptions options = new LoaderOptions();
        options.setUrl(tryGetReplacement(url));
        // ROUND is the only transformation, so no crop or fit happens before rounding. The radius
        // is set through cornerRadius(...), whereas loadTransformed uses setRoundRadius.
        options.cornerRadius(cornerRadius);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.ROUND});
        ImageLoader.getInstance().load(imageView, options);
    }

    /**
     * 带尺寸和监听加载：先取 FZImageBridge 中的替换地址，再按 scaleType 与 override 尺寸配置请求。
     */
    public void loadSizedWithListener(Object context, ImageView imageView, String uri, int cornerRadius, int maxSize, final OnLoadImageFinishListener listener) {
        // Despite their names, cornerRadius and maxSize are stored as the placeholder and error
        // resource ids, not as a radius or a size.
        String finalUrl = tryGetReplacement(uri);
        LoaderOptions options = new LoaderOptions();
        options.setUrl(finalUrl);
        options.setPlaceholderResId(cornerRadius);
        options.setErrorResId(maxSize);
        // Maps scaleType to the loader's option: 1 becomes 2, and anything else becomes 0.
        if (scaleType == 1) {
            options.setScaleType(2);
        } else if (scaleType == 0) {
            options.setScaleType(0);
        } else {
            options.setScaleType(0); // 默认
        }

        if (overrideWidth != 0 && overrideHeight != 0) {
            options.setOverrideSize(overrideWidth, overrideHeight);
        }
        // Both outcomes reach the caller through onImageLoaded: success passes the drawable and
        // failure passes null, so callers must treat null as a failed load.
        options.setListener(new DrawableRequestListener() {
            @Override
            public boolean onResourceReady(Drawable resource) {
                if (listener != null) {
                    listener.onImageLoaded(resource);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(Exception e) {
                if (listener != null) {
                    listener.onImageLoaded(null);
                }
                return false;
            }
        });
        ImageLoader.getInstance().load(imageView, options);
    }

    /** 圆角加载，带监听。 */
    @Override
    public void loadWithWidthAndListener(Object context, ImageView imageView, String url, int width, OnLoadImageFinishListener listener) {
        // Same routing as loadWithWidth, with the listener added: width becomes the round radius,
        // and secondaryWidth and fallbackHeight become the placeholder and error ids.
        loadTransformed(context, imageView, url, width, secondaryWidth, fallbackHeight, listener);
    }

    /**
     * Expects an already-replaced URL, since load, loadSized and loadCircleImage call
     * tryGetReplacement beforehand. It ignores scaleType and the override size.
     */
    public void loadCircle(Object context, ImageView imageView, String uri, int cornerRadius, int maxSize, final OnLoadImageFinishListener listener) {
        LoaderOptions options = new LoaderOptions();
        options.setUrl(uri);
        options.setPlaceholderResId(cornerRadius);
        options.setErrorResId(maxSize);
        options.setListener(new DrawableRequestListener() {
            @Override
            public boolean onResourceReady(Drawable resource) {
                if (listener != null) {
                    listener.onImageLoaded(resource);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(Exception e) {
                if (listener != null) {
                    listener.onImageLoaded(null);
                }
                return false;
            }
        });
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        ImageLoader.getInstance().load(imageView, options);
    }

    /** 先按 scaleType 做 fit center 或 center crop，再做 round 变换。 */
    public void loadTransformed(Object context, ImageView imageView, String uri, int width, int cornerRadius, int height, final OnLoadImageFinishListener listener) {
        // Here width is the round radius (set below), while cornerRadius and height become the
        // placeholder and error resource ids. For example, loadWithWidth(ctx, iv, u, 8) gives
        // radius 8, placeholder id secondaryWidth and error id fallbackHeight.
        LoaderOptions options = new LoaderOptions();
        options.setUrl(uri);
        options.setPlaceholderResId(cornerRadius);
        options.setErrorResId(height);


        LoaderOptions.Transformation firstTransformation;
        if (scaleType == 1) {
            firstTransformation = LoaderOptions.Transformation.FIT_CENTER;
        } else if (scaleType == 0) {
            firstTransformation = LoaderOptions.Transformation.CENTER_CROP;
        } else {
            firstTransformation = LoaderOptions.Transformation.CENTER_CROP;
        }

        if (overrideWidth != 0 && overrideHeight != 0) {
            options.setOverrideSize(overrideWidth, overrideHeight);
        }
        options.setListener(new DrawableRequestListener() {
            @Override
            public boolean onResourceReady(Drawable resource) {
                if (listener != null) {
                    listener.onImageLoaded(resource);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(Exception e) {
                if (listener != null) {
                    listener.onImageLoaded(null);
                }
                return false;
            }
        });
        options.setRoundRadius(width);
        // The array order puts the scale transform first, so ROUND works on the already cropped or
        // fitted image.
        options.setTransformations(new LoaderOptions.Transformation[]{firstTransformation, LoaderOptions.Transformation.ROUND});

        ImageLoader.getInstance().load(imageView, options);
    }

    /** string替换。 */
    private String tryGetReplacement(String uri) {
        // Falls back to the original uri when the bridge returns null or an empty string; a null
        // uri comes back null unless a null key was registered.
        String ret = FZImageBridge.getInstance().getReplacement(uri);
        return TextUtils.isEmpty(ret) ? uri : ret;
    }
}
