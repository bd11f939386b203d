/*
 * Shows one cell of a photo album grid: bindData casts the item to FZPhotoAlbum.FZPhoto and hands
 * it to bindPhoto, which either shows a fixed "add" picture or loads the photo itself and reflects
 * its selection state. FZPhotoVH_ViewBinding must fill the two ImageViews before binding can work.
 * Each public method first asks PatchProxy whether an installed patch handles the call, and
 * returns at once if so.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 照片VH
 */
public class FZPhotoVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    // ===========    Views (view binding)  ===============

    @BindView(R.id.img_photo)
    ImageView mImgPhoto;// 照片
    @BindView(R.id.img_select)
    ImageView mImgSelect;// 是否选中

    public FZPhotoVH() {
    }

    public FZPhotoVH(OnSelectListener listener) {
    }

    /**
     * 选中监听
     */
    public interface OnSelectListener {
    }

    @Override
    public int getLayoutId() {
        return 2131493602;
    }

    @Override
    public void bindData(Object obj, int position) {
        // An item that is not an FZPhoto fails the cast on the next line with a
        // ClassCastException.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 41984, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPhoto((FZPhotoAlbum.FZPhoto) obj, position);
    }

    public void bindPhoto(FZPhotoAlbum.FZPhoto photo, int pos) {
        if (PatchProxy.proxy(new Object[]{photo, new Integer(pos)}, this, changeQuickRedirect, false, 41983, new Class[]{FZPhotoAlbum.FZPhoto.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches set the selection indicator's visibility, so a recycled holder does not
        // keep the indicator from its previous item; a null photo throws here.
        if (photo.isAdd) {
            mImgPhoto.setImageResource(2131233909);
            mImgPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImgSelect.setVisibility(View.GONE);
            mImgPhoto.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            FZImageLoadHelper.create().loadImage(context, mImgPhoto, photo.photo);
            mImgPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            mImgSelect.setVisibility(photo.isSelectMode ? View.VISIBLE : View.GONE);
            mImgSelect.setSelected(photo.isSelected);
        }
    }
}
