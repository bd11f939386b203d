/*
 * Connects an FZPhotoVH to its two ImageViews: the constructor looks them up in the source view by
 * id and assigns them straight into the holder's fields, and unbind drops them again.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 照片VH
 */
public class FZPhotoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPhotoVH target;

    public FZPhotoVH_ViewBinding(FZPhotoVH photoVH, View source) {
        this.target = photoVH;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not an ImageView.
        photoVH.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
        photoVH.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPhotoVH photoVH = this.target;
        if (photoVH != null) {
            this.target = null;
            photoVH.mImgPhoto = null;
            photoVH.mImgSelect = null;
            return;
        }
        // Reached only when target is already null, so calling unbind a second time throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
