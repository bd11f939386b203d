/*
 * Image and resource helpers for sharing. bmpToByteArray JPEG-encodes a bitmap and lowers quality
 * until the bytes fit under MAX_SIZE. resourceToUri turns a resource id into an android.resource
 * URI.
 */
package com.brivirix.loginshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;

public class ShareUtils {

    private static int MAX_SIZE = 32768;

    public static byte[] bmpToByteArray(Bitmap bmp) {
        // A null bitmap returns null rather than an empty array.
        byte[] result = null;
        if (bmp != null) {
            int quality = 50; // 如果大于MAX_SIZE，则逐步降低质量继续压缩
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            // Quality steps 50, 40, 30, 20, 10, 0, so there are at most five re-encodes; at
            // quality 0 the bytes are returned even if still above 32768.
            while (output.toByteArray().length > MAX_SIZE && quality != 0) {
                output.reset();
                quality -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            }
            result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Uri resourceToUri(Context context,int resId){
        Uri uri = Uri.parse("android.resource://" + context.getResources().getResourcePackageName(resId) + "/" +
                context.getResources().getResourceTypeName(resId) + "/" +
                context.getResources().getResourceEntryName(resId) );
        return uri;
    }
}
