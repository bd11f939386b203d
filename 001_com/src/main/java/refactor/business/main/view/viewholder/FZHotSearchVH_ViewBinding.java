/*
 * Fills FZHotSearchVH's word grid and title fields from the views with matching ids under a root
 * view, and clears them again on unbind. Any unbind after the first throws, because the stored
 * holder is cleared on the first call.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.filterTag.view.FZNoScrollGridView;

public class FZHotSearchVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHotSearchVH target;

    /**
     * findRequiredViewAsType throws an exception naming the field when the id is absent or the
     * view has another type, so a layout without gv_word or tv_title cannot bind.
     */
    public FZHotSearchVH_ViewBinding(FZHotSearchVH target, View view) {
        this.target = target;
        target.mGvWord = Utils.findRequiredViewAsType(view, R.id.gv_word, "field 'mGvWord'", FZNoScrollGridView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a Robust redirect is installed and reports the call as supported, the patched body
        // runs instead and nothing below is touched.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39705, new Class[0], Void.TYPE).isSupported) {
            FZHotSearchVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mGvWord = null;
            target.mTvTitle = null;
        }
    }
}
