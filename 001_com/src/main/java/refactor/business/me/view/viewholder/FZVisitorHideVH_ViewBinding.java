/*
 * Fills the five view fields of FZVisitorHideVH from a root view by resource id and releases them
 * on unbind. Construct it only after inflating a layout that holds all five ids. Each lookup is
 * required and throws if its view is missing or has the wrong type, and the constructor stops at
 * the first failure.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVisitorHideVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVisitorHideVH target;

    public FZVisitorHideVH_ViewBinding(FZVisitorHideVH target, View source) {
        this.target = target;
        // Fields are assigned in this order, so a failure partway leaves the earlier fields set
        // and the later ones untouched.
        target.mTvVisitorLeft = Utils.findRequiredViewAsType(source, R.id.tv_visitor_left, "field 'mTvVisitorLeft'", TextView.class);
        target.mTvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        target.mRvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'mRvPrivilege'", RecyclerView.class);
        target.mRvVisitors = Utils.findRequiredViewAsType(source, R.id.rv_visitors, "field 'mRvVisitors'", RecyclerView.class);
        target.mImgMark = Utils.findRequiredViewAsType(source, R.id.img_mark, "field 'mImgMark'", ImageView.class);
    }

    @Override
    public void unbind() {
        // When a patch supports this call, the whole unbind is skipped and the holder keeps its
        // view references.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVisitorHideVH target = this.target;
        if (target != null) {
            // Clearing target first allows only one unbind per binding; a repeat call finds null
            // and throws below.
            this.target = null;
            target.mTvVisitorLeft = null;
            target.mTvOpenVip = null;
            target.mRvPrivilege = null;
            target.mRvVisitors = null;
            target.mImgMark = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
