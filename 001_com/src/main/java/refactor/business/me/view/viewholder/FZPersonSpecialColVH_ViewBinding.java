/*
 * Fills the title, see-more link and two divider lines of FZPersonSpecialColVH from source, and
 * sets them back to null on unbind. A null target marks a cleared binding, so a second unbind
 * throws IllegalStateException.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonSpecialColVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonSpecialColVH target;

    public FZPersonSpecialColVH_ViewBinding(FZPersonSpecialColVH target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
        // The divider lines are plain Views, so these lookups do no cast.
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    }

    @Override
    public void unbind() {
        // A supporting patch redirect takes over, and target and the fields stay as they are.
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41977, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41977, new Class[0], Void.TYPE);
        } else {
            FZPersonSpecialColVH target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // target becomes null before the fields do, which is what makes a repeat call
                // fail.
                this.target = null;
                target.mTvTitle = null;
                target.mTvSeeMore = null;
                target.mLine1 = null;
                target.mLine2 = null;
            }
        }
    }
}
