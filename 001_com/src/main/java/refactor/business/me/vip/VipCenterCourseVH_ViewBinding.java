/*
 * Binds and releases the six views of VipCenterCourseVH. The constructor looks up each view by id
 * in the given source view and stores it on the holder. unbind clears those fields and the stored
 * holder, and it may succeed only once.
 */
package refactor.business.me.vip;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCenterCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VipCenterCourseVH target;

    public VipCenterCourseVH_ViewBinding(VipCenterCourseVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // class, and it uses the quoted field name in its message.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mImgCover'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'mImgIcon'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_episodes_count, "field 'mTvCount'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // If PatchProxy takes the call, nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second unbind finds target already null and throws, so each binding is released at
        // most once.
        VipCenterCourseVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the view fields, so even an interrupted unbind cannot be
        // repeated.
        this.target = null;

        target.mImgCover = null;
        target.mImgIcon = null;
        target.mTvCount = null;
        target.mLayoutCover = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
    }
}
