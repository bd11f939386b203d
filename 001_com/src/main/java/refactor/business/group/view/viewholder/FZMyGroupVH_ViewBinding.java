/*
 * Binds and releases the view fields of a FZMyGroupVH for ButterKnife. The constructor fills every
 * field from the row's source view, and unbind clears them again. The holder reference is the only
 * instance state, so one binding object serves one holder and can be unbound once.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyGroupVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMyGroupVH target;

    public FZMyGroupVH_ViewBinding(FZMyGroupVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or if the view has another type. The
        // quoted text only names the field in that error message.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
        target.mImgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'mImgPoint'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", EmojiTextView.class);
        // The divider field is a plain View, so this lookup makes no type check.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyGroupVH target = this.target;
        // Clearing target before the fields makes a second unbind fail here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgHead = null;
        target.mTvMsgCount = null;
        target.mImgPoint = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mViewLine = null;
    }
}
