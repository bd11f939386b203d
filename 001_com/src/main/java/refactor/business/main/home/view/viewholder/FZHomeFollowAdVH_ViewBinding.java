/*
 * Finds the five views of FZHomeFollowAdVH in the source view by id and assigns them to the
 * holder's fields. unbind nulls those fields and the link to the target.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeFollowAdVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZHomeFollowAdVH target;

    public FZHomeFollowAdVH_ViewBinding(FZHomeFollowAdVH target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so a
        // mismatched layout fails at bind time.
        target.mTvHead = Utils.findRequiredViewAsType(source, 2131301628, "field 'mTvHead'", TextView.class);
        target.mIvhead = Utils.findRequiredViewAsType(source, 2131298021, "field 'mIvhead'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        target.mImgAd = Utils.findRequiredViewAsType(source, 2131297524, "field 'mImgAd'", ImageView.class);
        target.mLayoutAd = Utils.findRequiredViewAsType(source, 2131298343, "field 'mLayoutAd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeFollowAdVH target = this.target;
        // A repeated unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only fields are cleared here, because this binding attached no listeners.
        this.target = null;

        target.mTvHead = null;
        target.mIvhead = null;
        target.mTvTitle = null;
        target.mImgAd = null;
        target.mLayoutAd = null;
    }
}
