package refactor.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class FZQRCodeUtil {

    /**
     * @param text text of the qr code
     * @param size bound for the qr code. square
     * @return qr code bitmap
     */
    public static Bitmap createQrCode(String text, int size) {
        // Uses UTF-8, error correction level H, a margin of 4, black modules on white, and no
        // logo.
        return createQrCodeStyled(text, size, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, null, 0.0f);
    }

    /**
     * @param text              text of the qr code
     * @param size              bound for the qr code. square
     * @param elementColor      color for the dark elements
     * @param backgroundColor   color for the background
     * @param backgroundBitmap  bitmap whose pixels color the dark elements of the qr code
     * @param overlayBitmap     overlay bitmap that placed at the center of the qr code
     * @param overlayBitmapSize percentage of the overlay bitmap size. range from 0 to 1, otherwise
     *                          use 0.2 by default
     */
    public static Bitmap createQrCodeStyled(String text, int size, String charset, String errCorLevel, String margin,
        int elementColor, int backgroundColor, Bitmap backgroundBitmap, Bitmap overlayBitmap, float overlayBitmapSize) {
        // Returns null for empty text, for a size of 0 or less, or when encoding fails.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (size <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errCorLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errCorLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at size by size, so the pixel loop below can index it
            // directly with x and y.
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hints);

            if (backgroundBitmap != null) {
                // The background bitmap is scaled to the code size so that getPixel(x, y) stays in
                // bounds; the caller's bitmap is not changed.
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, size, size, false);
            }

            // Pixels are stored row by row: index = y * size + x.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Set matrix cells are dark modules; they take their colour from the
                    // background bitmap when one is given, otherwise from elementColor.
                    if (bitMatrix.get(x, y)) {
                        if (backgroundBitmap != null) {
                            pixels[y * size + x] = backgroundBitmap.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = elementColor;
                        }
                    } else {
                        pixels[y * size + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            if (overlayBitmap != null) {
                return overlayLogo(bitmap, overlayBitmap, overlayBitmapSize);
            } else {
                return bitmap;
            }

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给QRCode加Logo
     *
     * @param qrCodeBitmap           qrcode bitmap
     * @param logoBitmap             logo bitmap
     * @param logoSizePercentageSize 图片大小和二维码大小的比值，比如 0.2。不在 0-1 之内，使用默认值 0.2
     * @return qrcode bitmap with the logo
     */
    private static Bitmap overlayLogo(Bitmap qrCodeBitmap, Bitmap logoBitmap, float logoSizePercentageSize) {
        if (qrCodeBitmap == null) {
            return null;
        }

        if (logoBitmap == null) {
            return qrCodeBitmap;
        }

        // Values outside 0 to 1 fall back to 0.2; 0 itself is kept.
        if (logoSizePercentageSize < 0 || logoSizePercentageSize > 1) {
            logoSizePercentageSize = 0.2f;
        }

        int qrCodeWidth = qrCodeBitmap.getWidth();
        int qrCodeHeight = qrCodeBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(qrCodeBitmap, 0, 0, null);
        // The scale is centred on the code's middle, so the logo stays centred after scaling; for
        // example, a 500 px code with 0.2 makes a 200 px logo 100 px wide.
        canvas.scale(qrCodeWidth * logoSizePercentageSize / logoWidth, qrCodeHeight * logoSizePercentageSize / logoHeight,
            qrCodeWidth / 2, qrCodeHeight / 2);
        // The logo is drawn centred in its own unscaled size, and the canvas scale then shrinks or
        // enlarges it around that centre.
        canvas.drawBitmap(logoBitmap, qrCodeWidth / 2 - logoWidth / 2, qrCodeHeight / 2 - logoHeight / 2, null);
        return newBitmap;
    }
}
