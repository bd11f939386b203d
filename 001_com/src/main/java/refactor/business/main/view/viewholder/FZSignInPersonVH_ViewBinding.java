/*
 * Binds the single avatar image of FZSignInPersonVH by id on construction and nulls it on unbind.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSignInPersonVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSignInPersonVH target;

    /**
     * Throws at once, naming the field in the message, if source lacks an ImageView with this id.
     */
    public FZSignInPersonVH_ViewBinding(FZSignInPersonVH target, View source) {
        this.target = target;
        target.mImgHead = Utils.findRequiredViewAsType(source, 2131297662, "field 'mImgHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Skipped when PatchProxy reports that a patch handled the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39756, new Class[0], Void.TYPE).isSupported) {
            FZSignInPersonVH target = this.target;
            if (target != null) {
                this.target = null;
                target.mImgHead = null;
                return;
            }
            // Reached when unbind is called again after the holder was released.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
