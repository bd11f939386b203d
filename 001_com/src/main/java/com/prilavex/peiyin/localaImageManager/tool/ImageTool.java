package com.prilavex.peiyin.localaImageManager.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Decodes local pictures at a size fit for showing on this screen.
 */
public class ImageTool {

	/**
	 * Decodes the file at path, sampled down by powers of two until it is no larger than the
	 * screen; null when the file cannot be decoded.
	 */
	public static Bitmap getBigBitmapForDisplay(String path, Context context) {
		if (path == null || context == null)
			return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
			return null;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int sample = 1;
		while (options.outWidth / (sample * 2) >= dm.widthPixels
				|| options.outHeight / (sample * 2) >= dm.heightPixels)
			sample *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		try {
			return BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}
