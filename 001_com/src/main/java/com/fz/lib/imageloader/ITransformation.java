/*
 * Custom Bitmap transform given a pool, the source and the output size.
 */
package com.fz.lib.imageloader;

import android.graphics.Bitmap;

/**
 * Description 自定义变换
 */
public interface ITransformation {
    Bitmap transform(IBitmapPool pool, Bitmap source, int outWidth, int outHeight);
}
