/*
 * Assigns VipCenterTitleVH's three view fields from a source view and clears them again. Each
 * lookup is a required-view check that throws if the id is missing or the view has another type.
 * unbind nulls the fields and works once per binding.
 */
package refactor.business.me.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCenterTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being filled in; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private VipCenterTitleVH target;

    public VipCenterTitleVH_ViewBinding(VipCenterTitleVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // When a patch reports this call as supported, it replaces the body, so neither the check
        // nor the clearing runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VipCenterTitleVH target = this.target;

        // A null target means unbind already ran, so a second call fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mLayoutTitle = null;
    }
}
