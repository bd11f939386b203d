/*
 * Implements IImageLoader on top of the shared ImageLoader singleton. Each public load builds a
 * LoaderOptions with the URL, placeholder and error images, an optional override size, and a scale
 * type or transformations, then passes it with the target ImageView to
 * ImageLoader.getInstance().load. Most loads build their options through options(), which resolves
 * resource ids to drawables from the view's context. loadWithSizeAndCallback and
 * loadWithSizeAndPlaceholder instead pass raw resource ids and pick a scale type from the mode
 * field. Width and height are per-instance state read by every load path, and mode by those two,
 * so the fluent setters must run before the load they should affect. The callback variants turn
 * success or failure into a single OnLoadImageFinishListener call.
 */
package com.prilavex.peiyin.util.loadImageView;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.prilavex.peiyin.R;

public class GlideImageLoader implements IImageLoader
{
    /**
     * Read only by loadWithSizeAndCallback and loadWithSizeAndPlaceholder; the default of 0 gives
     * scale type 0.
     */
    private int mode;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used as an override size only when both are non-zero; for example, setWidth(200) alone adds
     * no override because height is still 0. The setters return this, so
     * setWidth(200).setHeight(100) can chain before a load.
     */
    private int width;
    private int height;

    @Override
    public IImageLoader setHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public IImageLoader setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * The stored mode only picks the scale type in the loads below: 1 selects scale type 2, and
     * any other value selects 0.
     */
    @Override
    public IImageLoader setPlaceholder(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * placeholder shows while loading, error when the load fails (0: none). A failed load reports
     * null to finishListener, so listeners must treat a null drawable as failure.
     */
    @Override
    public void loadImage(final Object context, final ImageView who, final String url,
                          final int placeholder, final int error, final OnLoadImageFinishListener finishListener)
    {

        // When a patch is installed for this method through changeQuickRedirect, PatchProxy runs
        // it and this body is skipped; the other guarded methods here follow the same pattern.
        if (PatchProxy.proxy(new Object[]{context, who, url, new Integer(placeholder), new Integer(error), finishListener}, this, changeQuickRedirect, false, 26856, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, OnLoadImageFinishListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // options() supplies the URL, the resolved drawables and the override size; the listener
        // only relays the outcome and adds no transformation.
        LoaderOptions loaderOptions = options(who, url, placeholder, error);
        loaderOptions.setListener(new DrawableRequestListener() {
                    @Override
                    public boolean onSuccess(Drawable drawable) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 26864, new Class[]{Drawable.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // finishListener may be null; the image is still loaded into who, and only
                        // the notification is skipped.
                        if (finishListener != null) {
                            finishListener.onLoadFinished(drawable);
                        }
                        return false;
                    }

                    @Override
                    public boolean onFail(Exception e) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26865, new Class[]{Exception.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        if (finishListener != null) {
                            finishListener.onLoadFinished(null);
                        }
                        return false;
                    }
                });
        ImageLoader.getInstance().load(who, loaderOptions);

    }

    /**
     * Placeholder and error ids are resolved to drawables right away through who's context, so who
     * must be non-null and any non-zero id must name a drawable resource. Passing 0 for either
     * leaves that image unset.
     */
    private LoaderOptions options(ImageView who, String url, int placeholder, int error) {
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setUrl(url);
        if (placeholder != 0) {
            loaderOptions.setPlaceholder(ContextCompat.getDrawable(who.getContext(), placeholder));
        }
        if (error != 0) {
            loaderOptions.setErrorPlaceholder(ContextCompat.getDrawable(who.getContext(), error));
        }
        // Both fields must be non-zero; for example, width 200 with height 0 skips the override
        // entirely.
        if (this.width != 0 && this.height != 0) {
            loaderOptions.setOverrideSize(this.width, this.height);
        }
        return loaderOptions;
    }

    @Override
    public void loadImage(Object context, ImageView who, String url) {
        // Plain load with no placeholder, no error image and no transformation.
        loadImage(context, who, url, 0, 0);
    }

    @Override
    public void loadImage(Object context, ImageView who, String url, int placeholder, int error) {
        ImageLoader.getInstance().load(who, options(who, url, placeholder, error));
    }

    // size is stored as the round radius; no ROUND transformation is set here.
    @Override
    public void loadImage(Object context, ImageView who, String url, int size, int placeholder, int error) {
        ImageLoader.getInstance().load(who, options(who, url, placeholder, error).setRoundRadius(size));
    }

    @Override
    public void loadImage(Object context, ImageView who, String url, OnLoadImageFinishListener finishListener) {
        loadImage(context, who, url, 0, 0, finishListener);
    }

    @Override
    public void loadCircleImage(Object context, ImageView who, String url) {
        // Circle crop without placeholder or error images; compare loadAvatar, which adds them.
        ImageLoader.getInstance().load(who, options(who, url, 0, 0).setTransformations(LoaderOptions.Transformation.CIRCLE));
    }

    // Corners rounded to radius pixels.
    @Override
    public void loadRoundImage(Object context, ImageView who, String url, int radius, int placeholder, int error) {
        ImageLoader.getInstance().load(who, options(who, url, placeholder, error).cornerRadius(radius)
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND));
    }

    @Override
    public void loadBlurImage(Object context, ImageView who, String url, int placeholder, int error) {
        // Both CENTER_CROP and BLUR are requested, on top of the placeholder, error image and
        // override size from options().
        ImageLoader.getInstance().load(who, options(who, url, placeholder, error)
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.BLUR));
    }

    @Override
    public void loadAvatar(Object context, ImageView who, String url) {
        // One id serves as both the placeholder and the error image.
        loadAvatar(context, who, url, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
    }

    @Override
    public void loadAvatar(Object context, ImageView who, String url, int placeholder, int error) {
        ImageLoader.getInstance().load(who, options(who, url, placeholder, error).setTransformations(LoaderOptions.Transformation.CIRCLE));
    }

    /**
     * Applies no transformation, unlike loadImage. The radius argument becomes the placeholder and
     * the height argument the error image. The override size comes instead from the fields set by
     * setWidth and setHeight, not from the arguments.
     */
    @Override
    public void loadWithSizeAndCallback(Object context, ImageView who, String url, int radius, int height, final OnLoadImageFinishListener finishListener) {

        if (PatchProxy.proxy(new Object[]{context, who, url, new Integer(radius), new Integer(height), finishListener}, this, changeQuickRedirect, false, 26852, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, OnLoadImageFinishListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Built without options(), so the ids are stored as raw resource ids instead of being
        // resolved to drawables here, and a scale type is set from mode.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setUrl(url);
        loaderOptions.setPlaceholderResId(radius);
        loaderOptions.setErrorResId(height);

        if(this.mode == 1) {
            loaderOptions.setScaleType(2);
        } else if(this.mode == 0) {
            loaderOptions.setScaleType(0);
        } else {
            loaderOptions.setScaleType(0);

        }
        if(width != 0 && this.height != 0)
        loaderOptions.setOverrideSize(width, this.height);

        loaderOptions.setListener(new DrawableRequestListener() {
                    @Override
                    public boolean onSuccess(Drawable drawable) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 26862, new Class[]{Drawable.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        if (finishListener != null) {
                            finishListener.onLoadFinished(drawable);
                        }
                        return false;
                    }

                    @Override
                    public boolean onFail(Exception e) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26863, new Class[]{Exception.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        if (finishListener != null) {
                            finishListener.onLoadFinished(null);
                        }
                        return false;
                    }
                });

        // Success passes the drawable and failure passes null, matching the callback contract of
        // loadImage.
        ImageLoader.getInstance().load(who, loaderOptions);

    }

    @Override
    public void loadDefaultWithSize(Object context, ImageView who, String url, int width, int height) {

        if (PatchProxy.proxy(new Object[]{context, who, url, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 26855, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // width and height fill the placeholder and error slots of loadImage rather than a size,
        // and null selects the listener overload. Through loadDefault, both are the same id,
        // resolved to drawables by options().
        loadImage(context, who, url, width, height, null);
    }

    @Override
    public void loadWithSize(Object context, ImageView who, String url, int width, int height) {

        if (PatchProxy.proxy(new Object[]{context, who, url, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 26851, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // width and height arrive at loadWithSizeAndCallback as its radius and height arguments,
        // which that method uses as the placeholder and error ids; the override size still comes
        // from the fields.
        loadWithSizeAndCallback(context, who, url, width, height, null);
    }

    @Override
    public void load(Object context, ImageView who, String url) {

        if (PatchProxy.proxy(new Object[]{context, who, url}, this, changeQuickRedirect, false, 26849, new Class[]{Object.class, ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same id goes in both slots, so loadWithSizeAndCallback uses it as both the
        // placeholder and the error image, with no listener.
        loadWithSize(context, who, url, 2131232559, 2131232559);
    }

    @Override
    public void loadDefault(final Object context, final ImageView who, final String url) {

        if (PatchProxy.proxy(new Object[]{context, who, url}, this, changeQuickRedirect, false, 26853, new Class[]{Object.class, ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Trace: loadDefaultWithSize hands this id to loadImage as both placeholder and error,
        // giving a load with no transformation and no callback.
        loadDefaultWithSize(context, who, url, 2131232557, 2131232557);
    }

    @Override
    public void loadWithPlaceholder(Object context, ImageView who, String url, int placeholder) {

        if (PatchProxy.proxy(new Object[]{context, who, url, new Integer(placeholder)}, this, changeQuickRedirect, false, 26859, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Trace: the caller's placeholder value becomes the round radius, the first fixed id
        // becomes the placeholder image and the second becomes the error image.
        loadWithSizeAndPlaceholder(context, who, url, placeholder, 2131099735, 2131232559);
    }

    @Override
    public void loadWithSizeAndPlaceholder(Object context, ImageView who, String url, int radius, int width, int height) {

        if (PatchProxy.proxy(new Object[]{context, who, url, new Integer(radius), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 26860, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setUrl(url);
        // The width and height arguments are stored as the placeholder and error ids; any override
        // size comes from the fields instead.
        loaderOptions.setPlaceholderResId(width);
        loaderOptions.setErrorResId(height);

        if(this.mode == 1) {
            loaderOptions.setScaleType(2);
        } else if(this.mode == 0) {
            loaderOptions.setScaleType(0);
        } else {
            loaderOptions.setScaleType(0);

        }
        // The fields are qualified with this because the parameters width and height shadow them.
        if(this.width != 0 && this.height != 0)
            loaderOptions.setOverrideSize(this.width, this.height);

        // Unlike the loadImage overload that only stores a radius, this one pairs the radius with
        // a ROUND transformation.
        loaderOptions.setRoundRadius(radius);
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.ROUND});

        ImageLoader.getInstance().load(who, loaderOptions);

    }

    @Override
    public void loadWithCallback(Object context, ImageView who, String url, OnLoadImageFinishListener finishListener) {
        if (PatchProxy.proxy(new Object[]{context, who, url, finishListener}, this, changeQuickRedirect, false, 26850, new Class[]{Object.class, ImageView.class, String.class, OnLoadImageFinishListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same id serves as placeholder and error image, and finishListener receives the
        // drawable on success or null on failure.
        loadWithSizeAndCallback(context, who, url, 2131232559, 2131232559, finishListener);
    }
}
