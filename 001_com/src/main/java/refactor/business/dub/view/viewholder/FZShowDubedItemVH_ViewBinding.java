/*
 * Binds the single avatar view of a FZShowDubedItemVH from its source view, and releases it again
 * in unbind. No listeners are attached, so unbind only has to null the holder's field. A second
 * unbind throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubedItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubedItemVH target;

    public FZShowDubedItemVH_ViewBinding(FZShowDubedItemVH fZShowDubedItemVH, View view) {
        this.target = fZShowDubedItemVH;
        // Throws if source has no view with this ID or the view is not an ImageView.
        fZShowDubedItemVH.imgAvatar = Utils.findRequiredViewAsType(view, 2131297370, "field 'imgAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32055, new Class[0], Void.TYPE).isSupported) {
            FZShowDubedItemVH fZShowDubedItemVH = this.target;
            if (fZShowDubedItemVH == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Nulling target first makes any repeated unbind fail at the check above.
            this.target = null;
            fZShowDubedItemVH.imgAvatar = null;
        }
    }
}
