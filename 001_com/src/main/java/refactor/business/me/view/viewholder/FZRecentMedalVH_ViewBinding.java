/*
 * Binds the medal image and title text of a recent-medal row into an FZRecentMedalVH, then clears
 * them again in unbind. The constructor must run before unbind, and unbind is allowed only once.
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

public class FZRecentMedalVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRecentMedalVH target;

    public FZRecentMedalVH_ViewBinding(FZRecentMedalVH target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the row has no view with this id or the view is of
        // another class. The quoted field name is used in that error message.
        target.imgMedal = Utils.findRequiredViewAsType(view, R.id.img_medal, "field 'imgMedal'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When an installed Robust patch claims this method, proxy reports isSupported and the
        // original clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRecentMedalVH target = this.target;
        if (target != null) {
            this.target = null;
            target.imgMedal = null;
            target.tvTitle = null;
            return;
        }
        // Reached only when target is already null, so a second unbind fails loudly instead of
        // doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
