/*
 * Adapts Glide to the UnicornImageLoader interface. loadImage decodes the URI as a bitmap at the
 * requested size, or at the image's own size when a dimension is not positive, and reports the
 * outcome to the listener. loadImageSync returns null.
 */
package refactor.thirdParty.qiyukf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class QiyuGlideImageLoader implements UnicornImageLoader {

    private Context appContext;

    public QiyuGlideImageLoader(Context context) {
        // Keeping only the application context ties Glide requests to the application lifecycle
        // rather than to a caller's activity, and no activity is retained.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // Non-positive sizes fall back to SIZE_ORIGINAL. For example, loadImage(uri, 0, 300, l)
        // targets the image's original width and a height of 300.
        if (width <= 0) {
            width = Target.SIZE_ORIGINAL;
        }

        if (height <= 0) {
            height = Target.SIZE_ORIGINAL;
        }

        Glide.with(appContext)
                .load(uri)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(width, height) {
                    // The listener is told of both success and failure.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null listener is allowed: the bitmap is still loaded, but both success
                        // and failure results are dropped.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
