/*
 * Binds the single title view of FZMycenterModuleTitleVH by id, and unbind clears it. The lookup
 * throws if the id is missing or is not a TextView, and a second unbind throws.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMycenterModuleTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMycenterModuleTitleVH target;

    public FZMycenterModuleTitleVH_ViewBinding(FZMycenterModuleTitleVH target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        // If a hot patch handles unbind, the title field is left as it is.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMycenterModuleTitleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
    }
}
