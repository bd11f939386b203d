package refactor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Blurs a picture for a view's background.
 */
public class FZGaussianBlurUtils {

    /**
     * The source scaled down to the target view's size (when the view has one, which also makes
     * the blur cheaper) and blurred by radius pixels.
     */
    public static Bitmap blur(Context context, Bitmap src, View target, float radius) {
        Bitmap bitmap = src;
        if (target != null && target.getWidth() > 0 && target.getHeight() > 0
                && target.getWidth() < src.getWidth()) {
            int height = Math.max(1, src.getHeight() * target.getWidth() / src.getWidth());
            bitmap = Bitmap.createScaledBitmap(src, target.getWidth(), height, true);
        }
        return BlurUtils.blur(bitmap, Math.round(radius));
    }
}
