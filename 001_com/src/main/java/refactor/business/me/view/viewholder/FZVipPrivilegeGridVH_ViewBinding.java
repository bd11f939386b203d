/*
 * Binds the icon and title views of FZVipPrivilegeGridVH when constructed and nulls both in
 * unbind. If the first lookup fails, the second is never attempted, and unbind throws if called
 * twice.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipPrivilegeGridVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipPrivilegeGridVH target;

    public FZVipPrivilegeGridVH_ViewBinding(FZVipPrivilegeGridVH target, View view) {
        this.target = target;
        // Each lookup throws if the grid cell layout lacks the id or holds a view of another class
        // there.
        target.mImgIcon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // An installed Robust patch claiming this method makes proxy report isSupported, so the
        // original clearing is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipPrivilegeGridVH target = this.target;
        if (target != null) {
            // target is set to null before the view fields so that any later call falls through to
            // the exception.
            this.target = null;
            target.mImgIcon = null;
            target.mTvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
