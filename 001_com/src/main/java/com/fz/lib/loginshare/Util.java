/*
 * Static helpers for sharing. They shrink a bitmap into a byte array, write a bitmap as a JPEG
 * file in app-specific external storage, and check whether an active network is available. Each
 * one defers to a PatchProxy patch when that patch reports isSupported.
 */
package com.fz.lib.loginshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null for a null bitmap and an empty array for a recycled one. Otherwise it first
     * encodes lossless PNG, and while the output exceeds 32768 bytes it re-encodes as JPEG at
     * quality 90, then 80, and so on. Example: a 50 KB PNG, then 40 KB at 90, then 30 KB at 80
     * stops at 80. At quality 0 the loop ends regardless of size.
     */
    public static byte[] compressBitmap(Bitmap bmp, boolean needRecycle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bmp, new Byte(needRecycle ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 376, new Class[]{Bitmap.class, Boolean.TYPE}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        } else if (bmp == null) {
            return null;
        } else if (bmp.isRecycled()) {
            return new byte[0];
        } else {
            int quality = 100;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

            // 超过32KB时逐步降低JPEG质量重新压缩
            while (output.toByteArray().length > 32768 && quality != 0) {
                // reset discards the previous encoding so each pass measures only the new one.
                output.reset();
                quality -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            }

            // Recycling waits until every compression pass is done, since compress needs a live
            // bitmap.
            if (needRecycle) {
                bmp.recycle();
            }

            byte[] result = output.toByteArray();

            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Writes to the fixed name share_image.jpg, so each call replaces the previous file. It throws
     * when external storage is not mounted, and stream IOExceptions propagate to the caller.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, bitmap}, null, changeQuickRedirect, true, 377, new Class[]{Context.class, Bitmap.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String state = Environment.getExternalStorageState();
            if (state != null && state.equals("mounted")) {
                File file = new File(context.getExternalFilesDir(""), "share_image.jpg");
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                return file.getAbsolutePath();
            } else {
                throw new Exception("sd 不可用");
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 378, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
            if(cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network, or one reported as unavailable, yields false.
            return info != null && info.isAvailable();
        }
    }
}
