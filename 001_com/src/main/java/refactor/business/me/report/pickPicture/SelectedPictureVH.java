/*
 * View holder for a thumbnail in the selected-pictures strip. It only loads the picture's image by
 * path and has no badge or click handling of its own; the adapter's item click listener handles
 * taps.
 */
package refactor.business.me.report.pickPicture;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.picturePicker.FZPicture;
import refactor.thirdParty.image.FZImageLoadHelper;

public class SelectedPictureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_picture)
    ImageView mImgPicture;

    @Override
    public void bindData(Object object, final int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false,
                41457, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast expects the adapter to bind only FZPicture items; any other object throws
        // ClassCastException.
        final FZPicture picture = (FZPicture) object;
        bindPicture(picture, position);
    }

    @Override
    public int getLayoutId() {
        // Uses its own layout, separate from the grid cell's, although both contain an img_picture
        // view.
        return R.layout.vh_selected_pick_picture;
    }

    public void bindPicture(final FZPicture picture, final int position) {
        if (PatchProxy.proxy(new Object[]{picture, new Integer(position)}, this, changeQuickRedirect, false,
                41456, new Class[]{FZPicture.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image is chosen only by picture.path, so a camera photo and an album picture with
        // the same path look the same.
        FZImageLoadHelper.create().load(context, mImgPicture, picture.path);
    }
}
