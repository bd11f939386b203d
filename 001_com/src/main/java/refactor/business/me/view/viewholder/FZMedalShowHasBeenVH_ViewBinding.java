/*
 * Fills img and tvLimit of FZMedalShowHasBeenVH from the row by id and clears them on unbind.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMedalShowHasBeenVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMedalShowHasBeenVH target;

    /**
     * Both lookups throw if their id is absent or the view is not of the given class.
     */
    public FZMedalShowHasBeenVH_ViewBinding(FZMedalShowHasBeenVH target, View view) {
        this.target = target;
        target.img = Utils.findRequiredViewAsType(view, 2131297356, "field 'img'", ImageView.class);
        target.tvLimit = Utils.findRequiredViewAsType(view, 2131301752, "field 'tvLimit'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMedalShowHasBeenVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a repeated call stops at the check above.
        this.target = null;
        target.img = null;
        target.tvLimit = null;
    }
}
