/*
 * Implements the library's image-loader interface on Glide 3. load turns one LoaderOptions into a
 * single DrawableRequestBuilder. It picks a source, then placeholder and error images, then
 * transformations or a scale type, an optional size override and a listener, and finally starts
 * the request into the ImageView. download gets a RequestManager from whichever lifecycle holder
 * the With carries and fetches the url as a file. The remaining methods pass view clearing and
 * memory calls to the Glide singleton.
 */
package com.fz.lib.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ILoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideV3ImageLoader implements ILoader {
    @Override
    public void load(ImageView imageView, LoaderOptions loaderOptions) {
        // Either argument being null ends the call at once, and no listener is notified.
        if (imageView == null || loaderOptions == null) {
            return;
        }
        RequestManager requestManager = null;
        // Glide.with can throw IllegalArgumentException, for example when the view's activity is
        // already destroyed; the trace is printed and the load is abandoned.
        try {
            requestManager = Glide.with(imageView.getContext());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (requestManager == null) {
            return;
        }
        DrawableRequestBuilder  builder = null;
        // Only the first non-null source is used, in the order url, file, uri; a non-zero resId is
        // passed as an Integer model only when all three are null.
        if (loaderOptions.getUrl() != null) {
            builder = requestManager.load(loaderOptions.getUrl());
        } else if (loaderOptions.getFile() != null) {
            builder = requestManager.load(loaderOptions.getFile());
        } else if (loaderOptions.getUri() != null) {
            builder = requestManager.load(loaderOptions.getUri());
        } else if (loaderOptions.getResId() != 0) {
            builder = requestManager.load(Integer.valueOf(loaderOptions.getResId()));
        }
        // With no usable source (all three null and resId 0), nothing is applied to the view, so
        // it keeps whatever it showed before.
        if (builder == null) {
            return;
        }
        // ALL caches both the source data and the transformed result on disk for every load.
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Placeholder and error are chosen independently; within each pair only the first matching
        // option is applied.
        if (loaderOptions.getPlaceholder() != null) {
            builder.placeholder(loaderOptions.getPlaceholder());
        } else if (loaderOptions.getPlaceholderResId() != 0) {
            builder.placeholder(loaderOptions.getPlaceholderResId());
        }
        if (loaderOptions.getErrorPlaceholder() != null) {
            builder.error(loaderOptions.getErrorPlaceholder());
        } else if (loaderOptions.getErrorResId() != 0) {
            builder.error(loaderOptions.getErrorResId());
        }
        // A single custom transformation takes precedence; the list is consulted only when it is
        // null, and the scale type only when both are absent.
        if (loaderOptions.getTransformation() != null) {
            // The wrapper lets Glide hand its bitmap pool to the custom transformation through
            // BitmapPoolProxy.
            builder.bitmapTransform(new TransformationV3Proxy(imageView.getContext(), loaderOptions.getTransformation()));
        } else if (loaderOptions.getTransformations() != null && loaderOptions.getTransformations().length > 0) {
            // Each entry becomes one Glide transformation in array order, and MultiTransformation
            // applies them in that order; for example {CENTER_CROP, ROUND} first crops, then
            // rounds the cropped bitmap. Duplicate entries are applied again, and entries that
            // reach the default case are skipped.
            List<Transformation> transformations = new ArrayList<>();
            for (int i = 0; i < loaderOptions.getTransformations().length; i++) {
                switch (loaderOptions.getTransformations()[i]) {
                    case BLUR:
                        transformations.add(new BlurTransformation(imageView.getContext(), loaderOptions.getBlurRadius(), loaderOptions.getSampleSize()));
                        break;
                    case ROUND:
                        RoundedCornersTransformation.CornerType cornerType = convertCornerType(loaderOptions.getCornerType());
                        // The radius passed here comes from getRoundRadius, with a margin of 0.
                        transformations.add(new RoundedCornersTransformation(imageView.getContext(), loaderOptions.getRoundRadius(), 0, cornerType));
                        break;
                    case CIRCLE:
                        transformations.add(new CropCircleTransformation(imageView.getContext()));
                        break;
                    case FIT_CENTER:
                        transformations.add(new FitCenter(imageView.getContext()));
                        break;
                    case CENTER_CROP:
                        transformations.add(new CenterCrop(imageView.getContext()));
                        break;
                    default:
                        break;
                }
            }
            builder.bitmapTransform(new MultiTransformation(transformations));
        } else {
            // 1 不做处理，2 调用 fitCenter()，其余调用 centerCrop()
            switch (loaderOptions.getScaleType()) {
                case 1:
                    break;
                case 2:
                    builder.fitCenter();
                    break;
                default:
                    builder.centerCrop();
                    break;
            }
        }

        // Both dimensions must be positive; for example 200x0 is ignored, and Glide then sizes the
        // image from the view.
        if (loaderOptions.getOverrideWidth() > 0 && loaderOptions.getOverrideHeight() > 0) {
            builder.override(loaderOptions.getOverrideWidth(), loaderOptions.getOverrideHeight());
        }
        if (loaderOptions.getListener() != null) {
            // The Glide listener is adapted to the library listener. A true return from either
            // callback tells Glide the event was handled, so Glide does not set the image or the
            // error drawable itself.
            builder.listener(new RequestListener() {
                @Override
                public boolean onException(Exception e, Object o, Target target, boolean b) {
                    // loaderOptions is captured by the anonymous class, so the listener is read
                    // again when the callback fires, not when the request is built.
                    return loaderOptions.getListener().onException(e);
                }

                @Override
                public boolean onResourceReady(Object resource, Object o, Target target, boolean b, boolean b1) {
                    // Non-Drawable resources are not forwarded, and false lets Glide display them
                    // normally.
                    if (resource instanceof Drawable) {
                        return loaderOptions.getListener().onResourceReady((Drawable) resource);
                    }
                    return false;
                }
            });
        }
        // crossFade is added only when animation is requested. Both branches then call into, which
        // also cancels any earlier request on the same ImageView.
        if (loaderOptions.isAnimate()) {
            builder.crossFade();
            builder.into(imageView);
        } else {
            builder.into(imageView);
        }
    }

    @Override
    public void download(With with, String url, final DownloadListener listener) {
        RequestManager requestManager = null;
        // Sources are tried in the order fragment, support fragment, support activity, activity,
        // context. A support fragment is bound through its activity, so the request follows the
        // activity's lifecycle rather than the fragment's. A null With throws NullPointerException
        // here.
        if (with.getFragment() != null) {
            requestManager = Glide.with(with.getFragment());
        } else if (with.getSupportFragment() != null) {
            requestManager = Glide.with(with.getSupportFragment().getActivity());
        } else if (with.getSupportActivity() != null) {
            requestManager = Glide.with(with.getSupportActivity());
        }  else if (with.getActivity() != null) {
            requestManager = Glide.with(with.getActivity());
        } else if (with.getContext() != null) {
            requestManager = Glide.with(with.getContext());
        }
        if (requestManager == null) {
            // When no holder is set, the call throws IllegalArgumentException, whose message asks
            // for a correct With, before any request starts.
            throw new IllegalArgumentException("请设置正确的With");
        }
        // downloadOnly keeps the original data in Glide's disk cache and delivers it as a File.
        // Only onResourceReady is overridden, so a failed download never reaches listener.
        requestManager.load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                listener.onDownloaded(resource);
            }
        });
    }

    @Override
    public void clear(View view) {
        // Cancels any request attached to the view and releases the resources it held.
        Glide.clear(view);
    }

    @Override
    public void pauseRequests(Context context) {
        // clearMemory empties Glide's memory cache and bitmap pool and must run on the main
        // thread; no request is paused by this call.
        Glide.get(context).clearMemory();
    }

    @Override
    public void trimMemory(Context context, int level) {
        // level is passed through unchanged, so it should be one of Android's ComponentCallbacks2
        // trim levels.
        Glide.get(context).trimMemory(level);
    }

    /**
     * 圆角类型转换
     */
    private RoundedCornersTransformation.CornerType convertCornerType(LoaderOptions.CornerType cornerType) {
        // Each listed library corner type maps to the Glide value of the same name, and any value
        // not listed falls through to ALL. A null cornerType throws NullPointerException from the
        // switch.
        switch (cornerType) {
            case TOP:
                return RoundedCornersTransformation.CornerType.TOP;
            case LEFT:
                return RoundedCornersTransformation.CornerType.LEFT;
            case RIGHT:
                return RoundedCornersTransformation.CornerType.RIGHT;
            case BOTTOM:
                return RoundedCornersTransformation.CornerType.BOTTOM;
            case TOP_LEFT:
                return RoundedCornersTransformation.CornerType.TOP_LEFT;
            case TOP_RIGHT:
                return RoundedCornersTransformation.CornerType.TOP_RIGHT;
            case BOTTOM_LEFT:
                return RoundedCornersTransformation.CornerType.BOTTOM_LEFT;
            case BOTTOM_RIGHT:
                return RoundedCornersTransformation.CornerType.BOTTOM_RIGHT;
            case OTHER_TOP_LEFT:
                return RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT;
            case OTHER_TOP_RIGHT:
                return RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT;
            case OTHER_BOTTOM_LEFT:
                return RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT;
            case OTHER_BOTTOM_RIGHT:
                return RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT;
            case DIAGONAL_FROM_TOP_LEFT:
                return RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT;
            case DIAGONAL_FROM_TOP_RIGHT:
                return RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_RIGHT;
        }
        return RoundedCornersTransformation.CornerType.ALL;
    }
}
