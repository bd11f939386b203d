/*
 * A singleton front for image loading. The plain load, display and loadImage overloads and
 * loadRoundImage go to one FZIImageLoader made by FZImageLoadHelper.create(). The callback
 * overload of loadImage and loadBitmap instead build requests for the library ImageLoader
 * directly. Those two first swap the URL for any replacement FZImageBridge holds, which the
 * delegating overloads do not do.
 */
package refactor.thirdParty.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;

import java.io.File;

/**
 * 单例形式的图片加载入口：显示类调用交给 {@link FZImageLoadHelper#create()} 的加载器，
 * 位图与回调类调用直接走 com.fz.lib.imageloader.ImageLoader。
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    /**
     * Created once with the singleton, so every delegating call shares this one loader.
     */
    private final FZIImageLoader loader = FZImageLoadHelper.create();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(Object context, ImageView imageView, String url) {
        loader.load(context, imageView, url);
    }

    /**
     * Goes to loader.loadImage, the same call the matching loadImage overload makes.
     */
    public void load(Object context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        loader.loadImage(context, imageView, url, placeholderResId, errorResId);
    }

    public void display(Object context, ImageView imageView, String url) {
        // display is identical to the three-argument load.
        loader.load(context, imageView, url);
    }

    public void loadImage(Object context, ImageView imageView, String url) {
        loader.loadImage(context, imageView, url);
    }

    public void loadImage(Object context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        loader.loadImage(context, imageView, url, placeholderResId, errorResId);
    }

    /** 带占位图和出错图加载，结束时回调；资源 id 为 0 时不设该图。 */
    public void loadImage(Object context, ImageView imageView, String url, int placeholderResId, int errorResId, final IImageLoader.DrawableCallback callback) {
        LoaderOptions options = new LoaderOptions();
        // Only this path and loadBitmap apply the bridge's URL replacement.
        options.setUrl(replacementOf(url));
        if (placeholderResId != 0) {
            // Drawables are resolved with the ImageView's own context, not the context argument.
            options.setPlaceholder(ContextCompat.getDrawable(imageView.getContext(), placeholderResId));
        }
        if (errorResId != 0) {
            options.setErrorPlaceholder(ContextCompat.getDrawable(imageView.getContext(), errorResId));
        }
        options.setListener(new DrawableRequestListener() {
            @Override
            public boolean onResourceReady(Drawable resource) {
                if (callback != null) {
                    callback.onLoaded(resource);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(Exception e) {
                // A failure reaches the same callback method as success, with null, so callers
                // tell them apart by the argument.
                if (callback != null) {
                    callback.onLoaded(null);
                }
                return false;
            }
        });
        com.fz.lib.imageloader.ImageLoader.getInstance().load(imageView, options);
    }

    public void loadRoundImage(Object context, ImageView imageView, String url, int cornerRadius) {
        loader.loadRoundImage(context, imageView, url, cornerRadius);
    }

    /** 下载图片并解码为位图；下载或解码失败时回调 null。 */
    public void loadBitmap(Object context, String url, final IImageLoader.BitmapCallback callback) {
        // The With is built from the most specific type: Fragment, then Activity, else a plain
        // Context. An object that is none of these fails the cast with ClassCastException.
        With with;
        if (context instanceof Fragment) {
            with = new With((Fragment) context);
        } else if (context instanceof Activity) {
            with = new With((Activity) context);
        } else {
            with = new With((Context) context);
        }
        com.fz.lib.imageloader.ImageLoader.getInstance().download(with, replacementOf(url), new DownloadListener() {
            @Override
            public void onDownloaded(File file) {
                // A null file gives null, and decodeFile also returns null for bytes it cannot
                // decode, so both failures look the same. callback must be non-null here, unlike
                // in the drawable overload.
                callback.onBitmapLoaded(file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
        });
    }

    private String replacementOf(String url) {
        // When the bridge has no replacement (null), the original URL is used.
        String replacement = FZImageBridge.getInstance().getReplacement(url);
        return replacement != null ? replacement : url;
    }
}
