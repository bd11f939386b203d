/*
 * Connects the delete bar's three views to the holder's fields and releases them again. The
 * constructor looks up each id in source and fails if any of them is missing. unbind sets the
 * fields back to null so the holder no longer holds the views; it can run only once per binding.
 */
package refactor.business.main.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHistoryDelVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHistoryDelVH target;

    public FZHistoryDelVH_ViewBinding(FZHistoryDelVH target, View source) {
        this.target = target;

        target.vSelectAll = Utils.findRequiredView(source, R.id.v_select_layout, "field " +
                "'vSelectAll'");
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_del, "field " +
                "'ivSelectAll'", ImageView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del_states, "field 'tvDel'",
                TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36473, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        FZHistoryDelVH target = this.target;
        if (target == null) {
            // A second unbind finds target already cleared and throws instead of nulling again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vSelectAll = null;
        target.ivSelectAll = null;
        target.tvDel = null;
    }
}
