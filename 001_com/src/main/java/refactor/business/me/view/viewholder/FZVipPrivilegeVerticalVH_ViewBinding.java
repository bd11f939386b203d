/*
 * Looks up the image and title views of FZVipPrivilegeVerticalVH by resource id under the given
 * root, stores them in the holder, and clears them on unbind. Both lookups are required, so
 * construction throws if either view is missing or has another type.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipPrivilegeVerticalVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipPrivilegeVerticalVH target;

    public FZVipPrivilegeVerticalVH_ViewBinding(FZVipPrivilegeVerticalVH target, View source) {
        this.target = target;
        // The quoted field name is only used in the error message when the lookup fails.
        target.mImgImage = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'mImgImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipPrivilegeVerticalVH target = this.target;
        if (target != null) {
            // Nulling target before the fields means a second unbind reaches the
            // IllegalStateException below.
            this.target = null;
            target.mImgImage = null;
            target.mTvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
