/*
 * Fills the four view fields of FZCollectItemVH from the inflated row and clears them on unbind.
 * The ids match the holder's @BindView values.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollectItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollectItemVH target;

    public FZCollectItemVH_ViewBinding(FZCollectItemVH target, View view) {
        this.target = target;
        // viewLine is typed as plain View, so this lookup needs no class check, unlike the three
        // lookups below.
        target.viewLine = Utils.findRequiredView(view, 2131302671, "field 'viewLine'");
        target.imgLeft = Utils.findRequiredViewAsType(view, 2131297688, "field 'imgLeft'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(view, 2131300604, "field 'textTitle'", TextView.class);
        target.textNum = Utils.findRequiredViewAsType(view, 2131300548, "field 'textNum'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollectItemVH target = this.target;
        // Calling unbind a second time reaches this branch and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the holder fields means any later unbind stops at the check
        // above.
        this.target = null;
        target.viewLine = null;
        target.imgLeft = null;
        target.textTitle = null;
        target.textNum = null;
    }
}
