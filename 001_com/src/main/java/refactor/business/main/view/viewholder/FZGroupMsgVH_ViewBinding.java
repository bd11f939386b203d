/*
 * Connects FZGroupMsgVH's six view fields to the views of an inflated row and later disconnects
 * them. The constructor looks up each id in source. ButterKnife's findRequiredView calls throw
 * when an id is missing, and the typed form also throws when the view is not of the named class;
 * the quoted field name goes into the error message. unbind nulls every field and its own target,
 * so it can run only once.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZRoundImageView;

public class FZGroupMsgVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZGroupMsgVH target;

    public FZGroupMsgVH_ViewBinding(FZGroupMsgVH target, View source) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", FZRoundImageView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZGroupMsgVH target = this.target;
        // target doubles as the cleared flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvCount = null;
        target.tvName = null;
        target.imgHead = null;
        target.viewLine = null;
    }
}
