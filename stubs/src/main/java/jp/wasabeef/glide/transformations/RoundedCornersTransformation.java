// Stand-in for jp.wasabeef.glide.transformations.RoundedCornersTransformation of glide-transformations 2.x (the
// served 1.0.6 has other constructors): a Glide 3 transformation that rounds the chosen corners, inset by a margin.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /** Which corners are rounded: {top left, top right, bottom right, bottom left}. */
    public enum CornerType {
        ALL(true, true, true, true),
        TOP_LEFT(true, false, false, false), TOP_RIGHT(false, true, false, false),
        BOTTOM_LEFT(false, false, false, true), BOTTOM_RIGHT(false, false, true, false),
        TOP(true, true, false, false), BOTTOM(false, false, true, true),
        LEFT(true, false, false, true), RIGHT(false, true, true, false),
        OTHER_TOP_LEFT(false, true, true, true), OTHER_TOP_RIGHT(true, false, true, true),
        OTHER_BOTTOM_LEFT(true, true, true, false), OTHER_BOTTOM_RIGHT(true, true, false, true),
        DIAGONAL_FROM_TOP_LEFT(true, false, true, false), DIAGONAL_FROM_TOP_RIGHT(false, true, false, true);

        private final boolean[] rounded;

        CornerType(boolean... rounded) {
            this.rounded = rounded;
        }
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        float[] radii = new float[8];
        for (int corner = 0; corner < 4; corner++) {
            if (cornerType.rounded[corner]) {
                radii[corner * 2] = radius;
                radii[corner * 2 + 1] = radius;
            }
        }
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", diameter=" + radius * 2
                + ", cornerType=" + cornerType.name() + ")";
    }
}
