/*
 * Connects FZMedalVH's medal image field to the img_medal view under a root view and releases it
 * later. unbind clears the stored holder first, so a repeat call finds null and throws
 * IllegalStateException.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMedalVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMedalVH target;

    public FZMedalVH_ViewBinding(FZMedalVH target, View view) {
        this.target = target;
        // Throws if img_medal is missing from the layout or is not an ImageView.
        target.mImgMedal = Utils.findRequiredViewAsType(view, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39708, new Class[0], Void.TYPE).isSupported) {
            FZMedalVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mImgMedal = null;
        }
    }
}
