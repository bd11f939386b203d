package refactor.common.dialog.photopicker;

import android.content.Context;
import android.graphics.Bitmap;

import com.prilavex.peiyin.R;
import com.yalantis.ucrop.UCrop;

/**
 * UCrop settings: fixed 1:1 crop, JPEG output, at most 1000x1000, white colours.
 */
public class SimpleUCropOptions implements UCropOptions {
    private Context context;

    public SimpleUCropOptions(Context context) {
        this.context = context;
    }

    @Override
    public UCrop.Options getOptions() {
        UCrop.Options options = new UCrop.Options();
        options.a(isFreeStyleCropEnabled());
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.b(true);
        options.c(false);
        // Same overloaded name as the line above, but this call takes an int.
        options.a(100);
        options.b(context.getResources().getColor(R.color.color_white));
        options.c(context.getResources().getColor(R.color.color_wihte_80));
        options.d(context.getResources().getColor(R.color.color_white));
        return options;
    }

    @Override
    public int[] getAspectRatio() {
        return new int[]{1, 1};
    }

    @Override
    public int[] getMaxSize() {
        return new int[]{1000, 1000};
    }

    /**
     * false keeps the crop box at the fixed aspect ratio.
     */
    public boolean isFreeStyleCropEnabled() {
        return false;
    }
}
