/*
 * Shows one picture as a grid tile and reflects its selected state in a check icon and a color
 * overlay on the image. Each bind loads the path with a placeholder color and resets the check and
 * tint from the picture's flag. When the check is shown, tapping it flips both visuals to the
 * opposite of that flag and reports the new state with the bound position to the listener. This
 * holder never writes the picture's flag itself.
 */
package refactor.common.picturePicker;

import com.prilavex.peiyin.R;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZPictureVH extends FZBaseViewHolder<FZPicture>{

    public interface OnPictureSelectListener {
        void onSelectChanged(boolean isSelected, int position);
    }
    private OnPictureSelectListener selectListener;
    private boolean hideCheck = false;

    @BindView(R.id.img_picture)
    ImageView mImgPicture;
    @BindView(R.id.img_check)
    ImageView mImgCheck;

    /**
     * hideCheck is fixed for the life of the holder, so every tile it binds either always shows
     * the check icon or always hides it.
     */
    public FZPictureVH(OnPictureSelectListener selectListener, boolean hideCheck) {
        this.selectListener = selectListener;
        this.hideCheck = hideCheck;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pic_tile;
    }

    @Override
    public void bindData(final FZPicture picture, final int position) {
        if (picture == null) {
            return;
        }

        FZIImageLoader loader = FZImageLoadHelper.create();
        loader.setPlaceholder(ContextCompat.getColor(context, R.color.color_default_image));
        loader.loadDefault(context, mImgPicture, picture.path);
        // Both the check and the tint are set from the flag on every bind, so a recycled holder
        // does not keep the previous picture's state.
        mImgCheck.setSelected(picture.isSelected);
        tintSelection(mImgPicture, picture.isSelected);

        if (hideCheck) {
            // With the check hidden, no click listener is attached, so the tile cannot report
            // selection changes.
            mImgCheck.setVisibility(View.GONE);
        } else {
            mImgCheck.setVisibility(View.VISIBLE);
            mImgCheck.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The new state is the opposite of the flag as it was bound; a selected
                    // picture (true) shows unchecked and reports false.
                    mImgCheck.setSelected(!picture.isSelected);
                    tintSelection(mImgPicture, !picture.isSelected);
                    selectListener.onSelectChanged(!picture.isSelected, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Overlays a solid color with SRC_OVER: the pressed color when selected, the default image
     * color otherwise. How much of the image shows through depends on each color resource's alpha.
     */
    private void tintSelection(ImageView imageView, boolean isSelected) {
        if(imageView == null) {
            return;
        }
        imageView.clearColorFilter();
        if (isSelected) {
            imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_default_image_pressed), PorterDuff.Mode.SRC_OVER));
        } else {
            imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_default_image), PorterDuff.Mode.SRC_OVER));
        }
    }
}
