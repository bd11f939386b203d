/*
 * Binds FZVipDivisionFragment's four layout fields from the inflated root and clears them again on
 * unbind. The constructor looks up each view by id and checks its type, failing if the view is
 * missing. unbind may run only once.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipDivisionFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipDivisionFragment target;

    public FZVipDivisionFragment_ViewBinding(FZVipDivisionFragment target, View source) {
        this.target = target;

        target.mLayoutModuleRoot = Utils.findRequiredViewAsType(source, R.id.layout_module_root, "field 'mLayoutModuleRoot'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, it has already been handled and the
        // unbinding below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipDivisionFragment target = this.target;
        // A second unbind finds target already null and throws. The fragment calls unbind once per
        // onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes the fragment's delayed refresh task see a null layout
        // and skip its work.
        target.mLayoutModuleRoot = null;
        target.mScrollView = null;
        target.mLayoutRefresh = null;
        target.mLayoutContent = null;
    }
}
