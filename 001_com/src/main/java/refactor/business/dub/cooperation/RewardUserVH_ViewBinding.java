/*
 * Binds RewardUserVH's single avatar field to the view with the given numeric id and clears it on
 * unbind. A repeated unbind throws, and a patch through PatchProxy can replace unbind's body.
 */
package refactor.business.dub.cooperation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RewardUserVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RewardUserVH target;

    public RewardUserVH_ViewBinding(RewardUserVH rewardUserVH, View view) {
        this.target = rewardUserVH;
        // Typed required lookup: throws IllegalStateException if the id is absent or the view
        // found is not an ImageView.
        rewardUserVH.mImgHead = Utils.findRequiredViewAsType(view, 2131302586, "field 'mImgHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30436, new Class[0], Void.TYPE).isSupported) {
            RewardUserVH rewardUserVH = this.target;
            if (rewardUserVH != null) {
                this.target = null;
                rewardUserVH.mImgHead = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
