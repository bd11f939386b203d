/*
 * Fills the two bound fields of FZSignInDaySmallVH from the source view at construction and clears
 * them on unbind. After that the binding can't be reused.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSignInDaySmallVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSignInDaySmallVH target;

    /**
     * Each id must resolve to a view of the given type in source, or construction throws an
     * exception naming the field.
     */
    public FZSignInDaySmallVH_ViewBinding(FZSignInDaySmallVH target, View source) {
        this.target = target;
        target.mTvDay = Utils.findRequiredViewAsType(source, 2131301416, "field 'mTvDay'", TextView.class);
        target.mImgDone = Utils.findRequiredViewAsType(source, 2131297626, "field 'mImgDone'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The body runs only when PatchProxy does not report the call as handled by a patch.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39753, new Class[0], Void.TYPE).isSupported) {
            FZSignInDaySmallVH target = this.target;
            if (target != null) {
                this.target = null;
                target.mTvDay = null;
                target.mImgDone = null;
                return;
            }
            // Thrown on any unbind after the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
