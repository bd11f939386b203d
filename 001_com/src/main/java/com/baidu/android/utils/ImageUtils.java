/*
 * Decodes images from files or byte arrays with a power-saving inSampleSize and applies the EXIF
 * rotation. Some paths also trim the top of tall results to approach a target height-to-width
 * ratio. The file and data paths share one pattern: a bounds-only decode, a sample size from the
 * larger of two ceiling ratios, a full decode, then Bitmap.createBitmap with an optional Matrix.
 * The class also wraps MediaStore thumbnail lookups and the media-scanner broadcast, and converts
 * raw YUV frames to ARGB pixels.
 */
package com.baidu.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;

/**
 * 图片处理工具类，用于从文件或数据中读取、裁剪、转换图片等功能。
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * Returns null for a null or blank path, or when the file cannot be decoded. Otherwise it
     * returns the sampled bitmap rotated by its EXIF orientation.
     */
    private static Bitmap decodeSampledBitmap(Context context, String imageFilePath, int reqWidth, int reqHeight,
            String outFile) {

        Bitmap bm = null;
        if (imageFilePath == null || imageFilePath.trim().length() < 1) {
            return null;
        }

        BitmapFactory.Options bo = new BitmapFactory.Options();
        bo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, bo);
        // The first decode only fills outWidth and outHeight; for example, a 4000x3000 file with a
        // 1080x1920 request gives ratio 4 and ratio2 2.
        int ratio = (int) Math.ceil(((float) bo.outWidth) / ((float) reqWidth));
        int ratio2 = (int) Math.ceil(((float) bo.outHeight) / ((float) reqHeight));
        // 如果想要压缩的比例大于1，就将图片缩放
        if (ratio > 1 && ratio2 > 1) {
            // Sampling applies only when both dimensions exceed the request, and the larger ratio
            // wins, so the example above decodes with inSampleSize 4.
            if (ratio > ratio2) {
                bo.inSampleSize = ratio;
            } else {
                bo.inSampleSize = ratio2;
            }
        }
        bo.inJustDecodeBounds = false;
        Bitmap geniuBitmap = BitmapFactory.decodeFile(imageFilePath, bo);

        Matrix imageMatrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(imageFilePath);
            String orientationStr = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing orientation tag makes Integer.valueOf throw NumberFormatException, which
            // the catch below absorbs, leaving the identity matrix.
            int orientation = Integer.valueOf(orientationStr);
            if (6 == orientation) {
                imageMatrix.setRotate(90);
            } else if (3 == orientation) {
                imageMatrix.setRotate(180);
            } else if (8 == orientation) {
                imageMatrix.setRotate(270);
            } else {
                imageMatrix.setRotate(0);
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }

        if (geniuBitmap != null) {
            // Passing filter=true smooths the rotated result; with orientation 6 a 1000x750 decode
            // becomes 750x1000.
            bm = Bitmap.createBitmap(geniuBitmap, 0, 0, geniuBitmap.getWidth(), geniuBitmap.getHeight(), imageMatrix, true);
        }
        return bm;
    }

    /**
     * 根据图片宽高和参考的宽高，得到一个sampleSize
     */
    public static int caculateScale(int width, int height, int reqWidth, int reqHeight) {
        // Integer division makes both scales floor values, and the smaller one is taken; 1000x800
        // against 300x300 gives 3 and 2, so 2 is returned. A zero reqWidth or reqHeight throws
        // ArithmeticException, and results below 1 are raised to 1.
        int widthScale = width / reqWidth;
        int heightScale = height / reqHeight;
        int ratio = widthScale < heightScale ? widthScale : heightScale;
        return ratio <= 0 ? 1 : ratio;
    }

    /**
     * This is the byte-array twin of the file path but applies no EXIF rotation; data must be
     * non-null because data.length is read before decoding.
     */
    public static Bitmap getBitmapFromDataOptionCrop(Context context, byte[] data, int reqWidth, int reqHeight) {
        Bitmap genuineBitmap = null;
        boolean needCrop = false;

        BitmapFactory.Options bo = new BitmapFactory.Options();
        bo.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bo);
        int ratio = (int) Math.ceil(((float) bo.outWidth) / ((float) reqWidth));
        int ratio2 = (int) Math.ceil(((float) bo.outHeight) / ((float) reqHeight));
        // 如果想要压缩的比例大于1，就将图片缩放
        if (ratio > 1 && ratio2 > 1) {
            // Cropping is considered only when downsampling happened.
            needCrop = true;
            if (ratio > ratio2) {
                bo.inSampleSize = ratio;
            } else {
                bo.inSampleSize = ratio2;
            }
        }
        bo.inJustDecodeBounds = false;
        Bitmap geniuBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, bo);

        if (geniuBitmap != null) {
            if (needCrop) {
                float shouldBeHeightWidthRatio = ((float) reqHeight) / ((float) reqWidth);

                int bitmapWidth = bo.outWidth;
                int bitmapHeight = bo.outHeight;
                int cutHeight = 0;

                float bitmapHeightWidthRatio = ((float) bitmapHeight) / ((float) bitmapWidth);
                // The crop only runs for a portrait target (ratio above 1) and a bitmap taller
                // than that target. For a 500x1500 decode against 1080x1920, the ratios are 3.0
                // and about 1.778, so cutHeight is 1.222*500/2, which gives 305 rows, all removed
                // from the top.
                if (bitmapHeightWidthRatio > shouldBeHeightWidthRatio && shouldBeHeightWidthRatio > 1) {
                    // 当空间高大于当前显示高度
                    cutHeight = (int) ((bitmapHeightWidthRatio - shouldBeHeightWidthRatio) * bitmapWidth / 2);
                    // The kept region starts at row cutHeight and runs to the bottom edge, so the
                    // bottom edge is never trimmed.
                    genuineBitmap = Bitmap.createBitmap(geniuBitmap, 0, cutHeight, geniuBitmap.getWidth(),
                            geniuBitmap.getHeight() - cutHeight, null, true);
                } else {
                    genuineBitmap = Bitmap.createBitmap(geniuBitmap, 0, 0, geniuBitmap.getWidth(), geniuBitmap.getHeight(), null,
                            true);
                }
            } else {
                genuineBitmap = Bitmap.createBitmap(geniuBitmap, 0, 0, geniuBitmap.getWidth(), geniuBitmap.getHeight(), null,
                        true);
            }
        }

        return genuineBitmap;
    }

    /**
     * 根据文件路径和需要截取的宽高获得一个新的Bitmap，自动旋转。当显示高比例大于设备高比例进行期望内容的截取。
     * 
     * @param context 当前上下文
     * @param imagePath 需要截取的文件路径
     * @param shouldBeWidth 期望宽
     * @param shouldBeHeight 期望高
     * @return 返回一个符合上述规定的Bitmap
     */
    public static Bitmap getBitmapFromFileOptionCrop(Context context, String imagePath, int shouldBeWidth,
            int shouldBeHeight, String outFile) {
        Bitmap genuineBitmap = null;
        if (imagePath == null || imagePath.trim().length() < 1) {
            return null;
        }
        // Set only when sampling occurs, and it gates the crop step below.
        boolean checkSizeFail = false;
        // 旋转90或270度时宽高互换
        boolean isSideways = true;

        BitmapFactory.Options bo = new BitmapFactory.Options();
        bo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bo);
        int ratio = (int) Math.ceil(((float) bo.outWidth) / ((float) shouldBeWidth));
        int ratio2 = (int) Math.ceil(((float) bo.outHeight) / ((float) shouldBeHeight));
        // 如果想要压缩的比例大于1，就将图片缩放
        if (ratio > 1 && ratio2 > 1) {
            checkSizeFail = true;
            if (ratio > ratio2) {
                bo.inSampleSize = ratio;
            } else {
                bo.inSampleSize = ratio2;
            }
        }
        bo.inJustDecodeBounds = false;
        Bitmap geniuBitmap = BitmapFactory.decodeFile(imagePath, bo);

        Matrix imageMatrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            String orientationStr = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            int orientation = Integer.valueOf(orientationStr);
            if (6 == orientation) {
                imageMatrix.setRotate(90);
            } else if (3 == orientation) {
                imageMatrix.setRotate(180);
                // A 180-degree turn keeps width and height in place, so the ratio is not flipped.
                isSideways = false;
            } else if (8 == orientation) {
                imageMatrix.setRotate(270);
            } else {
                imageMatrix.setRotate(0);
                isSideways = false;
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            // An unreadable or missing orientation falls back to treating the image as upright.
            isSideways = false;
        }

        if (geniuBitmap != null) {
            if (checkSizeFail) {
                float shouldBeHeightWidthRatio = ((float) shouldBeHeight) / ((float) shouldBeWidth);

                int bitmapWidth = bo.outWidth;
                int bitmapHeight = bo.outHeight;
                int cutHeight = 0;

                float bitmapHeightWidthRatio;
                // For 90 or 270 degrees the decoded width becomes the displayed height, so the
                // ratio is taken as width over height.
                if (isSideways) {
                    bitmapHeightWidthRatio = ((float) bitmapWidth) / ((float) bitmapHeight);
                } else {
                    bitmapHeightWidthRatio = ((float) bitmapHeight) / ((float) bitmapWidth);
                }
                // 根据比较结果裁剪
                if (bitmapHeightWidthRatio > shouldBeHeightWidthRatio && shouldBeHeightWidthRatio > 1) {
                    // 当空间高大于当前显示高度
                    Bitmap rotatedBitmap = Bitmap.createBitmap(geniuBitmap, 0, 0, geniuBitmap.getWidth(),
                            geniuBitmap.getHeight(), imageMatrix, true);
                    // The cut is measured on the rotated bitmap. For a 1500x500 decode with
                    // orientation 6, it rotates to 500x1500 with ratio 3.0; against 1080x1920 the
                    // cut is 1.222*500/2, which gives 305, leaving 500x1195.
                    cutHeight = (int) ((bitmapHeightWidthRatio - shouldBeHeightWidthRatio) * rotatedBitmap.getWidth() / 2);
                    int resultHeight = rotatedBitmap.getHeight() - cutHeight;
                    // The second createBitmap takes no matrix, because rotation was already
                    // applied to rotatedBitmap.
                    genuineBitmap = Bitmap.createBitmap(rotatedBitmap, 0, cutHeight, rotatedBitmap.getWidth(), resultHeight);
                } else {
                    genuineBitmap = Bitmap.createBitmap(geniuBitmap, 0, 0, geniuBitmap.getWidth(), geniuBitmap.getHeight(), imageMatrix,
                            true);
                }

            } else {
                // 进行图片的定向处理
                genuineBitmap = Bitmap.createBitmap(geniuBitmap, 0, 0, geniuBitmap.getWidth(), geniuBitmap.getHeight(), imageMatrix,
                        true);
            }
        }
        return genuineBitmap;
    }

    public static Bitmap getBitmapFromFile(Context context, String imagePath) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The screen's pixel size serves as the requested size, so only images larger than the
        // screen in both dimensions get sampled.
        Bitmap bm = decodeSampledBitmap(context, imagePath, width, height, new String());
        return bm;
    }

    public static Bitmap getImageThumbnail(ContentResolver cr, long imageId, int kind, BitmapFactory.Options options) {

        // This delegates directly to MediaStore; kind and options are passed through unchanged.
        return MediaStore.Images.Thumbnails.getThumbnail(cr, imageId, kind, options);
    }

    public static Bitmap getVideoThumbnail(ContentResolver cr, long videoId, int kind, BitmapFactory.Options options) {

        return MediaStore.Video.Thumbnails.getThumbnail(cr, videoId, kind, options);
    }
    

    /**
     * A null path returns without sending anything; otherwise the file's Uri is broadcast with
     * ACTION_MEDIA_SCANNER_SCAN_FILE so the media scanner picks it up.
     */
    public static void scanMediaStore(Context ctx, String file) {
        if (file == null) {
            return;
        }
        File fileObj = new File(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(fileObj);
        intent.setData(uri);
        ctx.sendBroadcast(intent);
    }
    
    /**
     * This is an instance method, unlike the rest of the class. It expects width*height luma bytes
     * followed by interleaved chroma pairs read V first, then U, and rgba must hold width*height
     * entries.
     */
    public void decodeYUV420SP(int[] rgba, byte[] yuv420sp, int width, int height) {
        final int frameSize = width * height;

        for (int j = 0, yp = 0; j < height; j++) {
            // Each chroma row serves two luma rows; with width 4, luma rows 2 and 3 both start
            // reading at frameSize+4.
            int uvp = frameSize + (j >> 1) * width, u = 0, v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & ((int) yuv420sp[yp])) - 16;
                if (y < 0) {
                    y = 0;
                }
                // A chroma pair is read on even columns and reused on the following odd column.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++]) - 128;
                    u = (0xff & yuv420sp[uvp++]) - 128;
                }

                // These are the float coefficients from rawByteArray2RgbBitmap scaled by 1024, for
                // example 1.164*1024 to about 1192 and 2.018*1024 to about 2066, so the results
                // carry 10 fractional bits.
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                // The value 262143 is 2^18-1: 8 integer bits plus 10 fractional bits, which keeps
                // each channel within one byte after the shifts below.
                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);

                // Shifting by 6, -2 and -10 drops the 10 fractional bits and places red in bits
                // 16-23, green in 8-15 and blue in 0-7, with alpha forced to 0xff.
                rgba[yp] = ((((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff)))
                        | 0xff000000;
            }
        }
    }
    

    public static Bitmap rawByteArray2RgbBitmap(byte[] data, int width, int height) {
        int frameSize = width * height;
        int[] rgba = new int[frameSize];
        int xrgb = 0;
        int Y,Cr ,Cb = 0;
        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {

                Y = (data[i * width + j] & 0xff);
                // j & ~1 rounds the column down to even, so columns 0 and 1 share the chroma pair
                // at offsets 0 and 1 of their chroma row. data must hold at least width*height*3/2
                // bytes.
                Cr = (data[frameSize + (i >> 1) * width + (j & ~1) + 0] & 0xff);
                Cb = (data[frameSize + (i >> 1) * width + (j & ~1) + 1] & 0xff);
                // Luma is raised to at least 16, so Y-16 is never negative.
                Y = Y < 16 ? 16 : Y;

                int R = Math.round(1.164f * (Y - 16) + 1.596f * (Cb - 128));
                int G = Math.round(1.164f * (Y - 16) - 0.813f * (Cb - 128) - 0.391f * (Cr - 128));
                int B = Math.round(1.164f * (Y - 16) + 2.018f * (Cr - 128));

                R = R < 0 ? 0 : (R > 255 ? 255 : R);
                G = G < 0 ? 0 : (G > 255 ? 255 : G);
                B = B < 0 ? 0 : (B > 255 ? 255 : B);
                // In the packed value B is shifted into bits 16-23 and R stays in bits 0-7, under
                // a fixed 0xff alpha.
                xrgb = 0xff000000 + (B << 16) + (G << 8) + R;//每一个像素用一个int型变量表示，0-7位表示蓝色，8-15表示绿色，16-23表示红色,24-31表示透明度。
                rgba[i * width + j] = xrgb;
            }
        // setPixels reads the array row by row with a stride of width, matching the index
        // i*width+j used above.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(rgba, 0, width, 0, 0, width, height);
        return bmp;
    }

}
