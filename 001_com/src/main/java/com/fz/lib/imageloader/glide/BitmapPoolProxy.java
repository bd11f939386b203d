/*
 * Adapts a Glide BitmapPool to the library's IBitmapPool interface by forwarding each bitmap
 * request, with its width, height and config unchanged, to the wrapped pool.
 */
package com.fz.lib.imageloader.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.fz.lib.imageloader.IBitmapPool;

public class BitmapPoolProxy implements IBitmapPool {
    public BitmapPool bitmapPool;

    public BitmapPoolProxy(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return bitmapPool.get(width, height, config);
    }
}
