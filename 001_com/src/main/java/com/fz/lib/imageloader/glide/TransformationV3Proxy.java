/*
 * Wraps a library ITransformation as a Glide BitmapTransformation so it runs inside Glide's
 * pipeline, handing it the Glide pool through BitmapPoolProxy.
 */
package com.fz.lib.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fz.lib.imageloader.ITransformation;

public class TransformationV3Proxy extends BitmapTransformation {

    private ITransformation transformation;

    public TransformationV3Proxy(Context context, ITransformation transformation) {
        super(context);
        this.transformation = transformation;
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        return transformation.transform(new BitmapPoolProxy(bitmapPool), bitmap, width, height);
    }

    /**
     * The id includes the wrapped class name, so different ITransformation classes get different
     * cache keys, while two instances of one class share a key.
     */
    @Override
    public String getId() {
        return "TransformationV3Proxy:" + transformation.getClass().getName();
    }
}
