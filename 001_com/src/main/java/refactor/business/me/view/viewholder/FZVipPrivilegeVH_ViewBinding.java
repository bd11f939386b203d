/*
 * Wires the img_image and tv_title views into FZVipPrivilegeVH on construction and clears both in
 * unbind. unbind throws IllegalStateException when called a second time.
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

public class FZVipPrivilegeVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipPrivilegeVH target;

    public FZVipPrivilegeVH_ViewBinding(FZVipPrivilegeVH target, View view) {
        this.target = target;
        // Throws at construction if the row has no ImageView with this id; the field name in
        // quotes is used in the error message.
        target.mImgImage = Utils.findRequiredViewAsType(view, R.id.img_image, "field 'mImgImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When a Robust patch claims this method, proxy reports isSupported and the clearing below
        // does not run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipPrivilegeVH target = this.target;
        if (target != null) {
            // target is dropped before the two view fields, so a repeated unbind call reaches the
            // exception below.
            this.target = null;
            target.mImgImage = null;
            target.mTvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
