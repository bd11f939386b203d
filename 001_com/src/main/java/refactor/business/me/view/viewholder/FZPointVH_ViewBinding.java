/*
 * Assigns the holder's single ImageView from the source view by id and clears it in unbind; a
 * second unbind throws IllegalStateException because target is already null.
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
 * 点VH
 */
public class FZPointVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPointVH target;

    public FZPointVH_ViewBinding(FZPointVH pointVH, View source) {
        this.target = pointVH;
        // Throws if img_point is missing or is not an ImageView, instead of leaving mImgPoint
        // null.
        pointVH.mImgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'mImgPoint'", ImageView.class);
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPointVH pointVH = this.target;
        if (pointVH != null) {
            this.target = null;
            pointVH.mImgPoint = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
