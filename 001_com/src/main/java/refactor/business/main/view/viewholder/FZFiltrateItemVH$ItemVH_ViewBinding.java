/*
 * Binds the three views of one module cell from its layout and releases them on unbind. The
 * constructor finds each view by id in the source view and casts it to the field's type. unbind
 * nulls the same fields, so the cell holder keeps no view references afterwards.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFiltrateItemVH$ItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFiltrateItemVH.ItemVH target;

    public FZFiltrateItemVH$ItemVH_ViewBinding(FZFiltrateItemVH.ItemVH target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call as handled, unbind returns at once and leaves the
        // target and its fields bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFiltrateItemVH.ItemVH target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mTvTitle = null;
        target.mImgEdit = null;
    }
}
