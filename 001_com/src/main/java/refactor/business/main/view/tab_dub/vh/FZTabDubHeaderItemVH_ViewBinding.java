/*
 * Connects FZTabDubHeaderItemVH's text and icon fields to views in an inflated cell by id, and
 * fails if either is missing or has the wrong type. unbind nulls both fields so the holder
 * releases the views, and a second call throws.
 */
package refactor.business.main.view.tab_dub.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabDubHeaderItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTabDubHeaderItemVH target;

    public FZTabDubHeaderItemVH_ViewBinding(FZTabDubHeaderItemVH target, View source) {
        this.target = target;
        target.tvText = Utils.findRequiredViewAsType(source, 2131301062, "field 'tvText'", TextView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, 2131297671, "field 'mImgIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabDubHeaderItemVH target = this.target;
        if (target != null) {
            this.target = null;
            target.tvText = null;
            target.mImgIcon = null;
            return;
        }
        // Thrown on a repeated unbind, because the first call already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
