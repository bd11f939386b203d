/*
 * Finds the five views FZHomeModuleTitleVH needs by id and expected class, assigns them to the
 * holder, and clears them on unbind. No click bindings are made here, because the holder installs
 * its own listeners in bindData. The constructor must run before unbind, and unbind succeeds only
 * once.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeModuleTitleVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FZHomeModuleTitleVH target;

    /**
     * findRequiredViewAsType throws an IllegalStateException for a missing id or a view of another
     * class, so the layout must keep these ids and types.
     */
    public FZHomeModuleTitleVH_ViewBinding(FZHomeModuleTitleVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mPbRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", RelativeLayout.class);
        target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
        // A Robust patch that claims this call skips the clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeModuleTitleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated unbind throw at the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mIvMore = null;
        target.mPbRefresh = null;
        target.mLayoutRefresh = null;
        target.mTvRefresh = null;
    }
}
