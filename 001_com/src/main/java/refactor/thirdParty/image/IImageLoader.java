/*
 * Callback types ImageLoader reports through: a Bitmap from loadBitmap, and a Drawable from the
 * callback overload of loadImage.
 */
package refactor.thirdParty.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * {@link ImageLoader} 的回调。
 */
public interface IImageLoader {

    /** 位图加载结束；失败时为 null。 */
    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /** 图片加载结束；失败时为 null。 */
    interface DrawableCallback {
        void onLoaded(Drawable drawable);
    }
}
