/*
 * Center-crops a bitmap to the aspect ratio of the requested output size, then paints it into an
 * ARGB_8888 bitmap with rounded corners. The constructor fixes the bitmap pool and the radius, and
 * setCorners picks the corners to square off. transform computes the crop rectangle, shifts the
 * shader to the crop's center and draws the shape. getId turns the same settings into the cache
 * key.
 */
package refactor.business.plan.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A {@link Transformation} which crops the image if needed and then rounds the corners of the image.
 */
public class GlideLimitRoundTransform implements Transformation<Bitmap> {
    /**
     * Whenever a PatchProxy redirect reports isSupported, each method returns the redirect's
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The pool supplies the output bitmap and receives it back through the BitmapResource returned
     * by transform.
     */
    private BitmapPool bitmapPool;
    /**
     * Given in output pixels; transform converts it to crop pixels on every call.
     */
    private float radius;
    /**
     * All four default to false; a true flag makes that corner square rather than rounded (see the
     * drawRect calls in transform).
     */
    private boolean roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight;

    public GlideLimitRoundTransform(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * These flags are part of getId's key, so they must be set before the load that uses this
     * transform.
     */
    public void setCorners(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight){
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }

    @Override
    public Resource<Bitmap> transform(final Resource<Bitmap> resource, int outWidth, int outHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 43323, new Class[]{Resource.class, Integer.TYPE, Integer.TYPE}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }

        Bitmap inBitmap = resource.get();
        int cropWidth, cropHeight;

        // For a wide output, the full source width is kept and the height follows the output
        // ratio. Example: output 200x100 on a 300x300 source gives scale 0.5 and a 300x150 crop.
        if (outWidth > outHeight) { // 以宽为基准截图
            float scale = ((float) outHeight) / outWidth;
            cropWidth = inBitmap.getWidth();
            cropHeight = (int) (inBitmap.getWidth() * scale);
            // Example: a 300x100 source gives height 150, which is more than 100, so the crop
            // becomes 100 tall and 100*2 = 200 wide.
            if (cropHeight > inBitmap.getHeight()) { // 超出，则以高为基准截取宽
                cropHeight = inBitmap.getHeight();
                cropWidth = (int) (inBitmap.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) { // 以高为基准截图
            // This mirrors the wide case: the full source height is kept and the width follows the
            // output ratio.
            float scale = ((float) outWidth) / outHeight;
            cropHeight = inBitmap.getHeight();
            cropWidth = (int) (inBitmap.getHeight() * scale);
            if (cropWidth > inBitmap.getWidth()) { //超出，则以宽为基准截取高
                cropWidth = inBitmap.getWidth();
                cropHeight = (int) (inBitmap.getWidth() * ((float) outHeight / outWidth));
            }
        // outWidth == outHeight
        // 以高为基准截图
        } else {
            // A square output takes its side from the shorter source side, so the longer side is
            // center-cropped.
            cropWidth = Math.min(inBitmap.getWidth(), inBitmap.getHeight());
            cropHeight = cropWidth;
        }

        // The radius is rescaled into a local copy, so reusing one instance across loads keeps the
        // corner size. Example: radius 10, crop height 400 for output height 200 gives 20.
        float radius = this.radius * (cropHeight / (float) outHeight); //实时更新圆角
        // The pool can return null, and then a new bitmap of the crop size is created instead.
        Bitmap outBitmap = bitmapPool.get(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        }

        // The canvas is exactly the crop size, so the rectangle below covers the whole output.
        Canvas canvas = new Canvas(outBitmap);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Half of the excess on each axis; integer division drops an odd pixel. Example: a 300x300
        // source with a 300x150 crop gives dy 75, so the shader shifts up 75 and rows 75 to 225
        // show.
        int dx = (inBitmap.getWidth() - cropWidth) / 2;
        int dy = (inBitmap.getHeight() - cropHeight) / 2;

        if (dx != 0 || dy != 0) { //如需要，最终图则以中间位置
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        /**
         * 利用drawRect，确定哪个角显示圆角
         */
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // This rounds all four corners. Every draw below uses the same shader, so the source
        // pixels stay aligned.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each true flag paints a radius-sized square of the same image over its corner, which
        // fills the curve cut away by drawRoundRect and leaves that corner square.
        if (roundTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping the bitmap with the pool lets it be returned to the pool when the resource is
        // released.
        return BitmapResource.obtain(outBitmap, bitmapPool);
    }

    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43324, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // The cache key includes radius and corners, so different settings keep separate cached
        // results.
        return GlideLimitRoundTransform.class.getName() + "-" + radius + "-" + roundTopLeft + "-"
                + roundTopRight + "-" + roundBottomLeft + "-" + roundBottomRight;
    }
}
