/*
 * Default UCrop settings: a fixed 1:1 crop capped at 1000 by 1000 pixels, saved as JPEG at quality
 * 100, with white toolbar colors read from the given context's resources.
 */
package refactor.common.dialog.photopicker;

import android.content.Context;
import android.graphics.Bitmap;

import com.prilavex.peiyin.R;
import com.yalantis.ucrop.UCrop;

public class SimpleUCropOptions implements UCropOptions {
    private Context context;

    public SimpleUCropOptions(Context context) {
        this.context = context;
    }

    @Override
    public UCrop.Options getOptions() {
        UCrop.Options options = new UCrop.Options();
        // False keeps the crop frame at the requested ratio instead of letting the user resize it
        // freely.
        options.setFreeStyleCropEnabled(isFreeStyleCropEnabled());
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCompressionQuality(100);
        options.setToolbarColor(context.getResources().getColor(R.color.color_white));
        options.setStatusBarColor(context.getResources().getColor(R.color.color_wihte_80));
        options.setToolbarWidgetColor(context.getResources().getColor(R.color.color_white));
        return options;
    }

    @Override
    public int[] getAspectRatio() {
        return new int[]{1, 1};
    }

    @Override
    public int[] getMaxSize() {
        // Passed to withMaxResultSize in cropImage, so larger crops are scaled down to fit.
        return new int[]{1000, 1000};
    }

    public boolean isFreeStyleCropEnabled() {
        return false;
    }
}
