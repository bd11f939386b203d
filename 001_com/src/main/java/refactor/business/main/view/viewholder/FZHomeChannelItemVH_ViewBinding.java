/*
 * Butter Knife binding for FZHomeChannelItemVH: the constructor finds the icon, title, number
 * badge and root layout in the inflated view and assigns them to the holder's fields. unbind nulls
 * those fields and drops the holder, and calling it again throws.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeChannelItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeChannelItemVH target;

    /**
     * Each lookup throws if its id is absent or of another type; mRootLayout needs a
     * ConstraintLayout because the holder resizes it through its layout params.
     */
    public FZHomeChannelItemVH_ViewBinding(FZHomeChannelItemVH target, View source) {
        this.target = target;
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // A registered patch can take over unbind and skip the clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeChannelItemVH target = this.target;
        // target is set to null first, so a repeated unbind falls through to the
        // IllegalStateException.
        if (target != null) {
            this.target = null;
            target.mImgIcon = null;
            target.mTvTitle = null;
            target.mNumber = null;
            target.mRootLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
