/*
 * Renders text as a square ARGB QR code bitmap with ZXing. createQRCode fills in defaults and
 * delegates to createQRCodeWithOptions. That method encodes the content into a BitMatrix, paints
 * each module from a color or from a scaled fill image, and, when a logo is given, passes the
 * result to overlayBitmap, which draws the logo scaled at the center. Each method first offers the
 * call to the Robust PatchProxy, and a supported patch result replaces the body. Empty content, a
 * non-positive size or a WriterException yield null.
 */
package com.fz.module.secondstudy.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Hashtable;

public class QRCodeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

	public static Bitmap createQRCode(String url, int size) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url, new Integer(size)}, null, changeQuickRedirect, true, 14171, new Class[]{String.class, Integer.TYPE}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        // Defaults are UTF-8 text, error level L, a zero margin, opaque black dots (-16777216 is
        // 0xFF000000) on opaque white space (-1), no fill image and no logo.
        return createQRCodeWithOptions(url, size, "UTF-8", "L", "0", -16777216, -1, null, null, 0.0f);
	}

	/**
	 * 创建二维码图片
	 * @param content 二维码内容
	 * @param size 尺寸
	 * @param characterSet 字符集
	 * @param errorLevel 二维码容错等级 可选：L，M，Q，H
	 * @param margin 二维码边距
	 * @param onColor 二维码点的颜色
	 * @param offColor 空白处的颜色
	 * @param backgroundBitmap 用于填充二维码点的图片，可以为null
	 * @param logoBitmap 二维码中心放置的logo，可以为null
	 * @param logoRadio logo相对二维码的比例，不在0到1之间时按0.2处理
	 * @return 二维码图片，内容为空、尺寸不合法或编码失败时为null
	 */
	public static Bitmap createQRCodeWithOptions(String content,
			int size, String characterSet, String errorLevel, String margin,
			int onColor, int offColor,
			Bitmap backgroundBitmap, Bitmap logoBitmap, float logoRadio) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{content, new Integer(size), characterSet, errorLevel, margin, new Integer(onColor), new Integer(offColor), backgroundBitmap, logoBitmap, new Float(logoRadio)}, null, changeQuickRedirect, true, 14176, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Bitmap.class, Bitmap.class, Float.TYPE}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        // A null or empty content, or a size of 0 or below, returns null before ZXing is called.
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        try {
            // Only non-empty options become hints, so an empty characterSet, errorLevel or margin
            // leaves ZXing's own default for that setting; margin is passed as text, such as "0".
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Scaled to exactly size x size so that getPixel(x, y) below stays inside the image
            // for every pixel of the code.
            if (backgroundBitmap != null) {
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, size, size, false);
            }
            // Row-major buffer: pixel (x, y) is at y * size + x, so (10, 2) is at 610 when size is
            // 300; setPixels reads it back with stride size.
            int[] pixels = new int[(size * size)];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // A set module takes the fill image's pixel at the same spot, or onColor when
                    // there is no fill image; an unset module takes offColor.
                    if (matrix.get(x, y)) {
                        if (backgroundBitmap != null) {
                            pixels[(y * size) + x] = backgroundBitmap.getPixel(x, y);
                        } else {
                            pixels[(y * size) + x] = onColor;
                        }
                    } else {
                        pixels[(y * size) + x] = offColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            // The logo goes onto a new bitmap, so the plain code bitmap is returned only when no
            // logo is given.
            if (logoBitmap != null) {
                return overlayBitmap(bitmap, logoBitmap, logoRadio);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
	}

    /**
     * Draws background at full size on a new bitmap, then draws logoBitmap centered, scaled per
     * axis to logoRadio of the background's width and height. Returns null when there is no
     * background and returns background itself when there is no logo.
     */
    private static Bitmap overlayBitmap(Bitmap background, Bitmap logoBitmap, float logoRadio) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{background, logoBitmap, new Float(logoRadio)}, null, changeQuickRedirect, true, 14177, new Class[]{Bitmap.class, Bitmap.class, Float.TYPE}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        if (background == null) {
            return null;
        }
        if (logoBitmap == null) {
            return background;
        }
        // Ratios outside 0 to 1 fall back to 0.2; 0 and 1 are kept, where 0 shrinks the logo to
        // nothing and 1 stretches it over the whole code.
        if (logoRadio < 0.0f || logoRadio > 1.0f) {
            logoRadio = 0.2f;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(background, 0.0f, 0.0f, null);
        int centerWidth = bgWidth / 2;
        int centerHeight = bgHeight / 2;
        // Scaling about the center and then drawing the logo centered at its natural size places
        // it centered at the target size. With a 400 px background, a 100 px logo and ratio 0.2,
        // the factor is 400 * 0.2 / 100 = 0.8, and a logo drawn at 150..250 lands at 160..240.
        canvas.scale(((float) bgWidth) * logoRadio / ((float) logoWidth), ((float) bgHeight) * logoRadio / ((float) logoHeight), (float) centerWidth, (float) centerHeight);
        canvas.drawBitmap(logoBitmap, (float) (centerWidth - (logoWidth / 2)), (float) (centerHeight - (logoHeight / 2)), null);
        return bitmap;
    }

}
