/*
 * Binds a FZNewFansVH to an inflated new-fan row. The constructor fills five holder fields from
 * source by id, and unbind sets them back to null. After that the instance cannot be unbound a
 * second time.
 */
package refactor.business.message.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZFollowView;

public class FZNewFansVH_ViewBinding implements Unbinder {
    private FZNewFansVH target;

    /**
     * Every lookup is required, so the layout must contain all five ids with matching view types
     * or construction fails.
     */
    public FZNewFansVH_ViewBinding(FZNewFansVH target, View source) {
        this.target = target;

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", AvatarView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", FZFollowView.class);
        // mViewLine is looked up as a plain View, so no type check applies.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        // A patch that handles unbind skips the clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNewFansVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes a repeated unbind throw IllegalStateException.
        this.target = null;

        target.mImgHead = null;
        target.mTvName = null;
        target.mBtnFollow = null;
        target.mViewLine = null;
        target.mTvLevel = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
