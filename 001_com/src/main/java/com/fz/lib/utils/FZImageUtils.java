package com.fz.lib.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps to files.
 */
class FZImageUtils {

    /**
     * Saves the bitmap as a jpg of the given quality (0-100).
     */
    static void saveBitmap(Bitmap bitmap, String path, int quality) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("compress failed: " + path);
            }
        }
    }
}
