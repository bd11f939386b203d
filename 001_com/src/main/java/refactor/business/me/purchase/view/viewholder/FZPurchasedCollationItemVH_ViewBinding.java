/*
 * Connects the four view fields of FZPurchasedCollationItemVH to views in an inflated row, and
 * clears them again. The constructor fills every field from the source view. unbind may run only
 * once: it drops the holder reference and nulls those fields, so the holder no longer holds the
 * row's views.
 */
package refactor.business.me.purchase.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPurchasedCollationItemVH_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy consults; while it reports a call as unsupported, the normal
     * method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPurchasedCollationItemVH target;

    public FZPurchasedCollationItemVH_ViewBinding(FZPurchasedCollationItemVH target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy handles the call, unbinding is skipped entirely and the fields stay
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPurchasedCollationItemVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLine = null;
        target.mImgCover = null;
        target.mTvTitle = null;
        target.mTvTime = null;
    }
}
