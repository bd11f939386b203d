/*
 * Cuts the largest region with the target aspect ratio from the top-left corner of the incoming
 * bitmap, then blurs it with FZGaussianBlurUtils. setTargetSize must be called before transform.
 * If it is not, both targets stay 0, they count as equal, and the whole bitmap is blurred without
 * cropping. The outWidth and outHeight requested by the caller do not affect the result.
 */
package refactor.thirdParty.image.imageTransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fz.lib.imageloader.IBitmapPool;
import com.fz.lib.imageloader.ITransformation;

import refactor.common.utils.FZGaussianBlurUtils;

public class FZCuttingBlurTransformation implements ITransformation {

    private Context context;
    /**
     * The same radius is used for every blur call.
     */
    private float blurRadius = 25f;
    private View view;
    double targetWidth;
    double targetHeight;


    public FZCuttingBlurTransformation(Context context, String url, View view) {
        // Stores the application context rather than the context that was passed in.
        this.context = context.getApplicationContext();
        Glide.get(context).getBitmapPool();
        this.view = view;
    }

    public void setTargetSize(int realTargetWidth, int realTargetHeight) {
        // Multiplying by 1.0 keeps the later ratio arithmetic in double precision.
        targetWidth = realTargetWidth * 1.0;
        targetHeight = realTargetHeight * 1.0;
    }

    @Override
    public Bitmap transform(IBitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        double realWidth;
        double realHeight;

        //宽长
        if (targetWidth > targetHeight) {
            // Wide target: take the full source width and derive the height. For target 200x100 on
            // a 300x300 source, the result is 300x150; on a 300x120 source, the height 150 exceeds
            // 120, so it is clamped to 120 and the width becomes 240.
            realWidth = toTransform.getWidth();
            realHeight = (targetHeight * realWidth) / targetWidth;
            if (realHeight > toTransform.getHeight()) {
                realHeight = toTransform.getHeight();
                realWidth = (targetWidth * realHeight) / targetHeight;
            }
            //长高
        } else if (targetHeight > targetWidth) {
            // Tall target: mirrors the wide case, starting from the full height and clamping the
            // derived width to the source width.
            realHeight = toTransform.getHeight();
            realWidth = (targetWidth * realHeight) / targetHeight;
            if (realWidth > toTransform.getWidth()) {
                realWidth = toTransform.getWidth();
                realHeight = (targetHeight * realWidth) / targetWidth;
            }
            //相等
        }else {
            // Equal target sides, including both 0, blur the whole source bitmap uncropped.
            return FZGaussianBlurUtils.blur(context, toTransform, view, blurRadius);
        }

        // The crop is anchored at (0,0), and the int casts truncate the computed sides, e.g. 150.7
        // becomes 150.
        Bitmap cuttingBitmap = Bitmap.createBitmap(toTransform, 0, 0, (int) realWidth, (int) realHeight);
        if (cuttingBitmap == null) {
            return null;
        }

        return FZGaussianBlurUtils.blur(context, cuttingBitmap, view, blurRadius);
    }

}
