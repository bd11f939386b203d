/*
 * Glide bitmap transformation that turns an image into a circle. It takes the centred square whose
 * side is the shorter edge and paints it as an anti-aliased disc on an ARGB_8888 bitmap. That
 * bitmap comes from the pool or is newly created. The result is wrapped in a pooled Glide
 * resource.
 */
package refactor.thirdParty.image.imageTransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * <p>
 *     圆形裁剪
 * </p>
 *
 */

public class FZCropCircleTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;

    public FZCropCircleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }



    public FZCropCircleTransformation(BitmapPool pool) {

        this.bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap bitmap = resource.get();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // For a 200x120 image, length is 120, dx is 40 and dy is 0.
        int length = Math.min(width , height);

        int dx = (width - length) / 2;
        int dy = (height - length) / 2;

        // The pool may return null when it has no 120x120 bitmap, so a new one is created in that
        // case.
        Bitmap result = bitmapPool.get(length, length, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // Translating the shader by -dx and -dy shifts the source so its centre square sits at the
        // canvas origin. In the example, source columns 40 to 160 land at 0 to 120. A square
        // source skips the matrix.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // For length 120, the circle is centred at (60, 60) with radius 60 and exactly fills the
        // output square.
        float r = length / 2f;
        canvas.drawCircle(r, r, r, paint);
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        // A constant id is enough because the transformation has no settings that change its
        // output.
        return "FZCropCircleTransformation()";
    }
}
