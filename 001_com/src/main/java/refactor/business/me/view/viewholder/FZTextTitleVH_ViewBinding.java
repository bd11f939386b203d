/*
 * Attaches the tv_title view to FZTextTitleVH on construction and detaches it in unbind, so the
 * holder's view field is non-null only between those two calls.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTextTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTextTitleVH target;

    public FZTextTitleVH_ViewBinding(FZTextTitleVH target, View view) {
        this.target = target;
        // The lookup fails at once with an exception if the layout has no TextView with id
        // tv_title.
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // An installed Robust patch claiming unbind makes proxy report isSupported and skips the
        // clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTextTitleVH target = this.target;
        if (target != null) {
            this.target = null;
            target.mTvTitle = null;
            return;
        }
        // A repeated unbind lands here, because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
