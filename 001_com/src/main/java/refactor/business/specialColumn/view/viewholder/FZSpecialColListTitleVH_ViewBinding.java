/*
 * Binds FZSpecialColListTitleVH's textName to the text_name view when constructed and clears it in
 * unbind, so the holder must not use textName after unbind.
 */
package refactor.business.specialColumn.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSpecialColListTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSpecialColListTitleVH target;

    public FZSpecialColListTitleVH_ViewBinding(FZSpecialColListTitleVH target, View source) {
        this.target = target;
        // Throws if the layout has no text_name view or that view is not a TextView.
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSpecialColListTitleVH target = this.target;
        if (target == null) {
            // A second unbind call fails here because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textName = null;
    }
}
