/*
 * Binds the four view fields of an FZMessageVH from its item view and clears them on unbind.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMessageVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZMessageVH target;

    public FZMessageVH_ViewBinding(FZMessageVH target, View source) {
        this.target = target;

        // The divider is bound as a plain View with no type check, while the other three are
        // checked against their classes.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // The release runs only when no redirect in changeQuickRedirect claims the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32822, new Class[0], Void.TYPE).isSupported) {
            FZMessageVH target = this.target;
            // A second unbind throws, since target is cleared below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mViewLine = null;
            target.mImgIcon = null;
            target.mTvTitle = null;
            target.mTextCount = null;
        }
    }
}
