/*
 * Supplies the module's image loading. Static factories build fresh LoaderOptions presets, and
 * most display methods set a URL on them and pass them to the inherited load. Two methods instead
 * build Glide requests directly: one for bitmaps rounded on chosen corners and one for GIFs. A
 * single shared instance is reached through getInstance.
 */
package com.fz.module.viparea.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.viparea.R;
import com.fz.module.viparea.utils.GlideRoundTransform;

public class MyImageLoader extends ImageLoader {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance; the
     * lock is only taken while instance2 is still null.
     */
    private static volatile MyImageLoader instance2;

    public static MyImageLoader getInstance() {
        if (instance2 == null) {
            synchronized (MyImageLoader.class) {
                if (instance2 == null) {
                    instance2 = new MyImageLoader();
                }
            }
        }

        return instance2;
    }

    public static LoaderOptions getDefaultOptions() {
        // Each factory returns a new object, so callers may change it without affecting other
        // loads.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholderResId(0);
        loaderOptions.setPlaceholder(R.drawable.module_viparea_ic_default_simple);
        loaderOptions.setErrorImage(R.drawable.module_viparea_ic_default_simple);
        return loaderOptions;
    }

    public static LoaderOptions getBlurOptions(int radius) {
        LoaderOptions loaderOptions = new LoaderOptions();
        // radius is passed unchanged as the blur radius.
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.BLUR});
        loaderOptions.setBlurRadius(radius);
        loaderOptions.setPlaceholder(R.drawable.module_viparea_ic_default_simple);
        loaderOptions.setErrorImage(R.drawable.module_viparea_ic_default_simple);
        return loaderOptions;
    }

    public static LoaderOptions getAvatarOptions() {
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        loaderOptions.setPlaceholder(R.drawable.module_viparea_ic_default_avatar);
        loaderOptions.setErrorImage(R.drawable.module_viparea_ic_default_avatar);
        return loaderOptions;
    }


    public void displayImage(ImageView imageView, String url) {
        LoaderOptions loaderOptions = getDefaultOptions();
        loaderOptions.setUrl(url);
        load(imageView, loaderOptions);
    }

    public void displayWithOptions(ImageView imageView, String url, LoaderOptions options) {
        // The caller's options object is changed in place, so reusing it for another call
        // overwrites the URL set here.
        options.setUrl(url);
        load(imageView, options);
    }

    public void displayCircle(ImageView imageView, String url) {
        LoaderOptions loaderOptions = getAvatarOptions();
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        loaderOptions.setUrl(url);
        load(imageView, loaderOptions);
    }

    public void displayRound(ImageView imageView, String url, int round) {
        LoaderOptions loaderOptions = getDefaultOptions();
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.ROUND});
        // The round argument is stored as the round radius.
        loaderOptions.setRoundRadius(round);
        loaderOptions.setUrl(url);
        load(imageView, loaderOptions);
    }

    public void displayRoundWithCorners(Context context, ImageView imageView, String url, int round, boolean[] corners) {

        GlideRoundTransform roundTransform = new GlideRoundTransform(context, round);
        // corners must hold at least four values, or an ArrayIndexOutOfBoundsException is thrown;
        // the meaning of each flag follows the order of GlideRoundTransform.setCorners.
        roundTransform.setCorners(corners[0], corners[1], corners[2], corners[3]);

        // Bypasses load and the LoaderOptions presets, using Glide directly with the given
        // context.
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context)
                .load(url)
                .asBitmap();
        request.placeholder(R.drawable.module_viparea_ic_default_simple);
        request.error(R.drawable.module_viparea_ic_default_simple);
        // Memory and disk caching are both skipped, so each call fetches and transforms the image
        // afresh.
        request.skipMemoryCache(true);
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request.transform(roundTransform);
        // into starts the load, so every setting above must be applied before it.
        request.into(imageView);
    }

    public void displayGif(Context context, ImageView iv, String url) {
        GifTypeRequest<String> request = Glide.with(context)
                .load(url)
                .asGif();
        // SOURCE keeps only the original downloaded data on disk, so repeated loads of the same
        // URL can skip the network.
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.placeholder(R.drawable.module_viparea_ic_default_simple);
        request.error(R.drawable.module_viparea_ic_default_simple);
        request.into(iv);
    }

}
