/*
 * Hands out a Bitmap of the requested width, height and pixel config.
 */
package com.fz.lib.imageloader;

import android.graphics.Bitmap;

public interface IBitmapPool {

    Bitmap getBitmap(int width, int height, Bitmap.Config config);
}
