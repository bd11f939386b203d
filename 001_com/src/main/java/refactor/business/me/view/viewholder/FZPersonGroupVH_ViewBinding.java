/*
 * Assigns FZPersonGroupVH's heading, see-more link and two divider views from a row's view tree,
 * and clears them on unbind. The holder's bindData writes to all four, so this constructor has to
 * run first.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonGroupVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonGroupVH target;

    public FZPersonGroupVH_ViewBinding(FZPersonGroupVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
        // The dividers are looked up as plain View without a type check; the holder only changes
        // their visibility.
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41963, new Class[0], void.class).isSupported) {
            return;
        }
        FZPersonGroupVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a second unbind throw rather than clear the fields twice.
            this.target = null;
            target.mTvTitle = null;
            target.mTvSeeMore = null;
            target.mLine1 = null;
            target.mLine2 = null;
        }
    }
}
