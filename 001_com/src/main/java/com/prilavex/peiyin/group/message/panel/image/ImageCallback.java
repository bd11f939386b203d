/*
 * Receives capture results: the target file path and the rotated bitmap, either possibly null.
 */
package com.prilavex.peiyin.group.message.panel.image;

import android.graphics.Bitmap;

public interface ImageCallback {
	public void onImageCallback(String filePath, Bitmap bitmap);
}
