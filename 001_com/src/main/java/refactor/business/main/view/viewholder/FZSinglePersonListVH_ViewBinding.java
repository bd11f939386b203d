/*
 * Wires the divider, avatar and name views of FZSinglePersonListVH from the source view. On unbind
 * it clears all three and the holder reference.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSinglePersonListVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSinglePersonListVH target;

    public FZSinglePersonListVH_ViewBinding(FZSinglePersonListVH target, View source) {
        this.target = target;
        // The divider uses findRequiredView with no type check, to match its plain View field. The
        // other two lookups also check that the views are an ImageView and a TextView.
        target.mViewLine = Utils.findRequiredView(source, 2131302794, "field 'mViewLine'");
        target.mImgHead = Utils.findRequiredViewAsType(source, 2131297662, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, 2131301851, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        // Runs the release unless PatchProxy reports that a patch handled the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39759, new Class[0], Void.TYPE).isSupported) {
            FZSinglePersonListVH target = this.target;
            if (target != null) {
                this.target = null;
                target.mViewLine = null;
                target.mImgHead = null;
                target.mTvName = null;
                return;
            }
            // Only a repeated unbind gets here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
