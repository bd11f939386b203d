/*
 * Binds the speedBar field of an FZCollationHomeSpeedVH to the view with that id in source,
 * throwing if it is missing or not an FZCollationSpeedBar. unbind nulls the field once; any later
 * call throws.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learn.collation.collationHome.view.FZCollationSpeedBar;

public class FZCollationHomeSpeedVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollationHomeSpeedVH target;

    public FZCollationHomeSpeedVH_ViewBinding(FZCollationHomeSpeedVH target, View source) {
        this.target = target;

        target.speedBar = Utils.findRequiredViewAsType(source, R.id.speed_bar, "field 'speedBar'", FZCollationSpeedBar.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, the field is left bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationHomeSpeedVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.speedBar = null;
    }
}
