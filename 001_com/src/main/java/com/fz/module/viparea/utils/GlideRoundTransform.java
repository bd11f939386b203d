/*
 * Glide bitmap transformation that cuts the source to the aspect ratio of the requested size,
 * centered, and draws it into a bitmap with rounded corners. transform first finds the largest box
 * of that ratio inside the source. It then scales the corner radius to that box, paints the source
 * through a translated shader, and afterwards squares off the corners selected with setCorners.
 * The corner flags and radius are instance state shared by every transform call, so setCorners
 * should run before the instance is handed to Glide.
 */
package com.fz.module.viparea.utils;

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

public class GlideRoundTransform implements Transformation<Bitmap> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean topLeft;
    private boolean topRight;
    private boolean bottomLeft;
    private boolean bottomRight;
    private BitmapPool bitmapPool;
    /**
     * Given in requested pixels; each transform scales its own copy, so reusing an instance is safe.
     */
    private float radius; // 圆角半径

    public  GlideRoundTransform(Context context, float radius) {
        // The pool supplies bitmaps to draw into, and the returned BitmapResource gives its bitmap
        // back to the pool when Glide recycles it.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * Each true flag keeps that corner square: transform paints a plain rectangle over the rounded
     * cut. All four default to false, meaning all corners round.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }


    @Override
    public String getId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16520,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The cache key includes radius and corners, so instances with different settings keep
        // separate cached results.
        return GlideRoundTransform.class.getName() + "-" + radius + "-" + topLeft + "-" + topRight
                + "-" + bottomLeft + "-" + bottomRight;
    }


    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource, new Integer(outWidth),
                new Integer(outHeight)}, this, changeQuickRedirect, false, 16519,
                new Class[]{Resource.class, int.class, int.class}, Resource.class);
        if (proxyResult.isSupported) {
            return (Resource<Bitmap>) proxyResult.result;
        }
        Bitmap source = resource.get();

        int sourceOuthWidth = outWidth;
        int sourceOuthHeight = outHeight;
        // For a 200x100 request and a 400x300 source, the width stays 400 and the height becomes
        // 400*0.5=200, which fits in 300, so the box is 400x200. Had the height exceeded the
        // source, the box would be rebuilt from the source height.
        if (sourceOuthWidth > sourceOuthHeight) {
            outWidth = source.getWidth();
            outHeight = (int) (source.getWidth() * ((float) sourceOuthHeight / sourceOuthWidth));
            if (outHeight > source.getHeight()) {
                outHeight = source.getHeight();
                outWidth = (int) (source.getHeight() * ((float) sourceOuthWidth / sourceOuthHeight));
            }
        } else if (sourceOuthWidth < sourceOuthHeight) {
            // A portrait request mirrors the landscape branch, starting from the full source
            // height and falling back to the full width.
            outHeight = source.getHeight();
            outWidth = (int) (source.getHeight() * ((float) sourceOuthWidth / sourceOuthHeight));
            if (outWidth > source.getWidth()) {
                outWidth = source.getWidth();
                outHeight = (int) (source.getWidth() * ((float) sourceOuthHeight / sourceOuthWidth));
            }
        } else {
            // With a square request the box uses the shorter source side, so the longer side is
            // center-cropped.
            outHeight = Math.min(source.getWidth(), source.getHeight());
            outWidth = outHeight;
        }
        // The radius is scaled from request to box. With radius 10, a 100-tall request and a
        // 200-tall box, it becomes 20.
        float radius = this.radius * (float) outHeight / sourceOuthHeight;

        // The pool may return null when it holds no bitmap of that size and config; a new bitmap
        // is created then.
        Bitmap result = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // These offsets center the crop. With a 400x300 source and a 400x200 box, x=0 and y=50, so
        // the shader shifts up 50 px and the middle rows are drawn.
        int x = (source.getWidth() - outWidth) / 2;
        int y = (source.getHeight() - outHeight) / 2;
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each square is radius by radius and painted with the same shader, so it covers the
        // rounded cut with the matching image pixels.
        if (topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (topRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (bottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (bottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        return BitmapResource.obtain(result, bitmapPool);
    }
}
