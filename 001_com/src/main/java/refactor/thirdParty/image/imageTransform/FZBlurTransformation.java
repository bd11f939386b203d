/*
 * Glide bitmap transformation that blurs an image, shrinking it first when sampling is above 1.
 * BlurUtils does the blur, and the result is wrapped in a Glide resource tied to the bitmap pool.
 * getId builds a string from radius and sampling, so Glide treats two instances as different when
 * either value differs. The short constructor uses radius 25, sampling 1 and Glide's shared pool.
 */
package refactor.thirdParty.image.imageTransform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import refactor.common.utils.BlurUtils;

/**
 * <p>
 *     毛玻璃转换
 * </p>
 *
 */

public class FZBlurTransformation implements Transformation<Bitmap> {
    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    private Context context;
    private BitmapPool bitmapPool;

    private int radius;
    private int sampling;


    public FZBlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }


    public FZBlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        // Keeping the application context means the transformation does not hold a reference to an
        // Activity.
        this.context = context.getApplicationContext();
        this.bitmapPool = pool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // A sampling of 1 or less skips the resize. With sampling 4, a 400x300 source becomes
        // 100x75. A side of 3 would divide to 0, so it is clamped to 1.
        if (sampling > 1) {
            source = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / sampling),
                    Math.max(1, source.getHeight() / sampling), true);
        }
        // The requested outWidth and outHeight are not used; the output size is whatever BlurUtils
        // returns for this source.
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(BlurUtils.blur(source, radius), bitmapPool);
    }

    @Override
    public String getId() {
        return "FZBlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
