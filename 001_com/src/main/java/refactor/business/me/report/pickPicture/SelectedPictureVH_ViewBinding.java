/*
 * Binds and releases the image view of a SelectedPictureVH holder: the constructor finds
 * img_picture in the given root view and stores it on the holder, and unbind clears that reference
 * so the holder stops holding the view.
 */
package refactor.business.me.report.pickPicture;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectedPictureVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SelectedPictureVH target;

    public SelectedPictureVH_ViewBinding(SelectedPictureVH target, View source) {
        this.target = target;
        target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41458, new Class[0], Void.TYPE).isSupported) return;
        SelectedPictureVH target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPicture = null;
    }
}
