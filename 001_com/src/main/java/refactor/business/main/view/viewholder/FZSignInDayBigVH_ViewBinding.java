/*
 * Looks up the day image and the day text by id in the source view and stores them in a
 * FZSignInDayBigVH, whose bindDay reads them. unbind nulls both fields and the holder reference.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSignInDayBigVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSignInDayBigVH target;

    public FZSignInDayBigVH_ViewBinding(FZSignInDayBigVH target, View source) {
        this.target = target;
        target.mImgDay = Utils.findRequiredViewAsType(source, 2131297623, "field 'mImgDay'", ImageView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, 2131301416, "field 'mTvDay'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39750, new Class[0], Void.TYPE).isSupported) {
            FZSignInDayBigVH target = this.target;
            if (target != null) {
                this.target = null;
                target.mImgDay = null;
                target.mTvDay = null;
                return;
            }
            // A second unbind finds target null and ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
