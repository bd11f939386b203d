/*
 * Connects FZClassMsgVH to its row view: the constructor looks up seven views by id and stores
 * them on the holder, and unbind nulls each one after checking that it has not already run.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassMsgVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZClassMsgVH target;

    /**
     * Every lookup throws if its id is absent from source, so the row layout must contain all
     * seven ids.
     */
    public FZClassMsgVH_ViewBinding(FZClassMsgVH target, View source) {
        this.target = target;

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.msg_head_image, "field 'mImgHead'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTvTime'", TextView.class);
        // The divider is fetched as a plain View, so no type check applies to it, unlike the other
        // six lookups, which also throw when the view has the wrong type.
        target.mViewLine = Utils.findRequiredView(source, R.id.divide_view, "field 'mViewLine'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.msg_content_text, "field 'tvContent'", TextView.class);
        target.tvCountSystem = Utils.findRequiredViewAsType(source, R.id.msg_count_system, "field 'tvCountSystem'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassMsgVH target = this.target;
        // target doubles as the bound flag; after the first unbind nulls it, any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgHead = null;
        target.mImgIcon = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mViewLine = null;
        target.tvContent = null;
        target.tvCountSystem = null;
    }
}
